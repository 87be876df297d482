/*
 * Jumps the pager to the given page without animation and reports nothing.
 */
package dk.tv2.android.core.designsystem.custom.tabs

import androidx.compose.foundation.pager.PagerState

private suspend fun fixedTabRowScrollToPage(pagerState: PagerState, index: Int) {
    pagerState.scrollToPage(index)
}
