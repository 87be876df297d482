/*
 * Asks the reel list view model to expand the info box and passes no arguments.
 */
package dk.tv2.android.core.ui.reellist

import dk.tv2.android.core.editorial.ui.reellist.CoreReelListViewModel

class CoreReelListExpandInfoBoxHandler(
    private val viewModel: CoreReelListViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onExpandInfoBox()
    }
}
