package dk.tv2.android.core.ui.login.feature

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

internal class LoginFeatureBottomSheetPagerCollector(
    private val onSwipe: (LoginFeatureBottomSheetPagerItem) -> Unit,
    private val type: LoginFeatureBottomSheetType,
    private val previousItemIndex: MutableIntState,
) : FlowCollector<Int> {
    /**
     * The index is used directly into type.items, so it must stay within 0 until items.size or the
     * lookup throws.
     */
    override suspend fun emit(value: Int) {
        // Only report a swipe when the page differs from the last reported one
        if (value != previousItemIndex.intValue) {
            // Stored before the callback so a later emit of the same page is skipped.
            previousItemIndex.intValue = value
            onSwipe(type.items[value])
        }
    }
}
