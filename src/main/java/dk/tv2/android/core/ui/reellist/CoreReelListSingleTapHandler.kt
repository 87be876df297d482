/*
 * Returns the view model's single-tap result; playOnSingleTap plays the button animation only when
 * that result is true.
 */
package dk.tv2.android.core.ui.reellist

import dk.tv2.android.core.editorial.ui.reellist.CoreReelListViewModel

class CoreReelListSingleTapHandler(
    private val viewModel: CoreReelListViewModel,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = viewModel.onPlayerSingleTap()
}
