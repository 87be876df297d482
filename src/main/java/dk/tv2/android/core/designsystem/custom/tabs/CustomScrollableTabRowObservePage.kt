/*
 * Watches the pager's current page and passes each new page to a
 * CustomScrollableTabRowPageCollector, which reports the index and tab title through onTabSelected
 * and stores the index in the shared MutableIntState.
 */
package dk.tv2.android.core.designsystem.custom.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun customScrollableTabRowObservePage(
    pagerState: PagerState,
    onTabSelected: (Int, String) -> Unit,
    tabList: List<Tab>,
    previousTabIndexDelegate: MutableIntState
) {
    // distinctUntilChanged drops repeated reads of the same page before they reach the collector,
    // which also skips any page equal to the stored index.
    snapshotFlow { pagerState.currentPage }
        .distinctUntilChanged()
        .collect(
            CustomScrollableTabRowPageCollector(
                onTabSelected = onTabSelected,
                tabList = tabList,
                previousTabIndexDelegate = previousTabIndexDelegate
            )
        )
}
