/*
 * Reports each page index collected from a flow as a page selection with a null call source.
 */
package dk.tv2.android.core.ui.reellist

import kotlinx.coroutines.flow.FlowCollector

class CoreReelListPageFlowCollector(
    private val onPageSelected: (Int, String?) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onPageSelected(value, null)
    }
}
