/*
 * Reports a page index with its tab title, then stores it, so an index equal to the stored one is
 * ignored.
 */
package dk.tv2.android.core.designsystem.custom.tabs

import androidx.compose.runtime.MutableIntState

import kotlinx.coroutines.flow.FlowCollector

internal class FixedTabRowPageCollector(
    private val onTabSelected: (Int, String) -> Unit,
    private val tabList: List<Tab>,
    private val previousTabIndexDelegate: MutableIntState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value != previousTabIndexDelegate.intValue) {
            // An index outside tabList reports an empty title, e.g. page 4 of a 3-tab list.
            onTabSelected(value, tabList.getOrNull(value)?.title.orEmpty())
            previousTabIndexDelegate.intValue = value
        }
    }
}
