/*
 * Jumps the pager to a tab's page without animation, then reports that tab's index and title.
 */
package dk.tv2.android.core.designsystem.custom.tabs

import androidx.compose.foundation.pager.PagerState

private suspend fun customScrollableTabRowScrollToPage(
    pagerState: PagerState,
    index: Int,
    onTabSelected: (Int, String) -> Unit,
    tab: Tab
) {
    pagerState.scrollToPage(index)
    onTabSelected(index, tab.title)
}
