/*
 * Hands a newly created player, its IMA ads loader and its media source factory to the reel list
 * view model in one call.
 */
package dk.tv2.android.core.ui.reellist

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import dk.tv2.android.core.editorial.ui.reellist.CoreReelListViewModel

class CoreReelListAdsLoaderCreatedHandler(
    private val viewModel: CoreReelListViewModel,
) : (ExoPlayer, ImaAdsLoader, DefaultMediaSourceFactory) -> Unit {
    override fun invoke(
        player: ExoPlayer,
        imaAdsLoader: ImaAdsLoader,
        mediaSourceFactory: DefaultMediaSourceFactory,
    ) {
        // The view model receives all three together, in this argument order.
        viewModel.onPlayerWithAdsLoaderCreated(player, imaAdsLoader, mediaSourceFactory)
    }
}
