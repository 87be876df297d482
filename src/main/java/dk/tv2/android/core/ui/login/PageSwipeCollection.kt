package dk.tv2.android.core.ui.login

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// Calls onSwipe with the item of each newly shown page, skipping the page already reported.
internal suspend fun collectPageSwipes(
    state: PagerState,
    onSwipe: (LoginFeatureBottomSheetPagerItem) -> Unit,
    type: LoginFeatureBottomSheetType,
    previousItemIndex: MutableIntState
) {
    // Reads currentPage inside a snapshot so the flow emits each time the pager settles on a new
    // page.
    snapshotFlow { state.currentPage }
        .distinctUntilChanged()
        .collect { page: Int ->
            if (page != previousItemIndex.intValue) {
                // Updated before onSwipe so a repeat emission of this page is skipped.
                previousItemIndex.intValue = page
                // Throws if the pager has more pages than type.items.
                onSwipe.invoke(type.items[page])
            }
        }
}
