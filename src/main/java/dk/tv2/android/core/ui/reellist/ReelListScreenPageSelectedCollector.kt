/*
 * A flow collector that hands each emitted page index straight to the onPageSelected callback.
 */
package dk.tv2.android.core.ui.reellist

import kotlinx.coroutines.flow.FlowCollector

private class ReelListScreenPageSelectedCollector(
    private val onPageSelected: (Int) -> Unit,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onPageSelected(value)
    }
}
