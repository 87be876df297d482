/*
 * Binds the view model's episode click handler to one given view model as a one-argument function
 * object. It can then be passed wherever a (PodcastEpisode) -> Unit is expected.
 */
package dk.tv2.android.core.ui.podcastlist.podcast

import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.ui.podcastlist.common.CorePodcastBridgeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PodcastEpisodeClickReference(
    viewModel: CorePodcastBridgeViewModel,
) : FunctionReferenceImpl(
        1,
        viewModel,
        CorePodcastBridgeViewModel::class.java,
        "onClickPodcastEpisodeItem",
        "onClickPodcastEpisodeItem(Ldk/tv2/android/core/editorial/domain/entity/podcast/PodcastEpisode;)V",
        0,
    ),
    (PodcastEpisode) -> Unit {
    /**
     * Casts the bound receiver back and forwards the clicked episode.
     */
    override fun invoke(p0: PodcastEpisode) {
        (receiver as CorePodcastBridgeViewModel).onClickPodcastEpisodeItem(p0)
    }
}
