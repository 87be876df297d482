/*
 * Binds the view model's episode-action handler to one given view model as a one-argument function
 * object. It can then be passed wherever a (CorePodcastEpisodeAction) -> Unit is expected.
 */
package dk.tv2.android.core.ui.podcastlist.podcast

import dk.tv2.android.core.editorial.ui.podcastlist.episode.CorePodcastEpisodeAction
import dk.tv2.android.core.ui.podcastlist.common.CorePodcastBridgeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CorePodcastEpisodeActionReference(
    viewModel: CorePodcastBridgeViewModel,
) : FunctionReferenceImpl(
        1,
        viewModel,
        CorePodcastBridgeViewModel::class.java,
        "onPodcastEpisodeAction",
        "onPodcastEpisodeAction(Ldk/tv2/android/core/editorial/ui/podcastlist/episode/CorePodcastEpisodeAction;)V",
        0,
    ),
    (CorePodcastEpisodeAction) -> Unit {
    /**
     * Casts the bound receiver back and forwards the action unchanged.
     */
    override fun invoke(p0: CorePodcastEpisodeAction) {
        (receiver as CorePodcastBridgeViewModel).onPodcastEpisodeAction(p0)
    }
}
