/*
 * Watches a pager's current page and passes each new index to
 * LoginFeatureBottomSheetPagerCollector, which looks up the type's item and calls onSwipe.
 */
package dk.tv2.android.core.ui.login.feature

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class LoginFeatureBottomSheetPagerEffect(
    private val state: PagerState,
    private val onSwipe: (LoginFeatureBottomSheetPagerItem) -> Unit,
    private val type: LoginFeatureBottomSheetType,
    private val previousItemIndex: MutableIntState,
) {
    suspend fun run() {
        // snapshotFlow re-reads currentPage whenever it changes, and distinctUntilChanged drops
        // repeated values. Collecting never finishes by itself, so run suspends until its scope is
        // cancelled.
        snapshotFlow { state.currentPage }
            .distinctUntilChanged()
            .collect(
                LoginFeatureBottomSheetPagerCollector(
                    onSwipe,
                    type,
                    previousItemIndex,
                ),
            )
    }
}
