/*
 * Binds CorePodcastBridgeViewModel.onPodcastEpisodeAction to one view model, so that episode
 * actions can be passed as a plain (CorePodcastEpisodeAction) -> Unit callback.
 */
package dk.tv2.android.core.ui.podcastlist

import dk.tv2.android.core.editorial.ui.podcastlist.episode.CorePodcastEpisodeAction
import dk.tv2.android.core.ui.podcastlist.common.CorePodcastBridgeViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1, the bound receiver, the owner class, the method name and its JVM signature describe the
 * target method, and the flags are 0.
 */
private class OnPodcastEpisodeActionReference(receiver: CorePodcastBridgeViewModel) :
    FunctionReferenceImpl(
        1,
        receiver,
        CorePodcastBridgeViewModel::class.java,
        "onPodcastEpisodeAction",
        "onPodcastEpisodeAction(Ldk/tv2/android/core/editorial/ui/podcastlist/episode/CorePodcastEpisodeAction;)V",
        0
    ),
    Function1<CorePodcastEpisodeAction, Unit> {
    /**
     * The cast holds because the constructor accepts only a CorePodcastBridgeViewModel.
     */
    override fun invoke(p0: CorePodcastEpisodeAction) {
        (receiver as CorePodcastBridgeViewModel).onPodcastEpisodeAction(p0)
    }
}
