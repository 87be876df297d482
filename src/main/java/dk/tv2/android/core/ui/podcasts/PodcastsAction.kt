/*
 * Lists the user clicks on the podcasts screen. Each case carries the podcast or episode that was
 * tapped.
 */
package dk.tv2.android.core.ui.podcasts

import dk.tv2.android.core.domain.entity.podcast.Podcast
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode

sealed class PodcastsAction {

    data class OnPodcastCoverClick(
        val podcast: Podcast,
    ) : PodcastsAction()

    data class OnPodcastEpisodeClick(
        val podcastEpisode: PodcastEpisode,
    ) : PodcastsAction()
}
