/*
 * Forwards a share click to the reel list view model and takes no arguments.
 */
package dk.tv2.android.core.ui.reellist

import dk.tv2.android.core.editorial.ui.reellist.CoreReelListViewModel

class CoreReelListShareHandler(
    private val viewModel: CoreReelListViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onShareClick()
    }
}
