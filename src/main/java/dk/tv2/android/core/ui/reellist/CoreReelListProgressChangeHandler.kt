/*
 * Sends the progress bar value to the reel list view model once the user finishes changing it.
 */
package dk.tv2.android.core.ui.reellist

import dk.tv2.android.core.editorial.ui.reellist.CoreReelListViewModel

class CoreReelListProgressChangeHandler(
    private val viewModel: CoreReelListViewModel,
) : (Float) -> Unit {
    override fun invoke(
        progress: Float,
    ) {
        viewModel.onProgressBarValueChangeFinished(progress)
    }
}
