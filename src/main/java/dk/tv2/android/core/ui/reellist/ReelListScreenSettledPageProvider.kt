/*
 * Returns the pager's current settledPage, read afresh on every call rather than captured once.
 */
package dk.tv2.android.core.ui.reellist

import androidx.compose.foundation.pager.PagerState

private class ReelListScreenSettledPageProvider(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int = pagerState.settledPage
}
