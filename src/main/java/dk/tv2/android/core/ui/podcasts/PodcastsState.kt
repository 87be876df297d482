/*
 * Holds the immutable podcasts screen state: the current episode, the podcast list and the latest
 * episodes.
 */
package dk.tv2.android.core.ui.podcasts

import dk.tv2.android.core.domain.entity.podcast.Podcast
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode

data class PodcastsState(
    val currentEpisode: PodcastEpisode,
    val podcasts: List<Podcast>,
    val latestPodcastEpisodes: List<PodcastEpisode>
) {
    companion object {
        /**
         * Gives the starting value, with no podcasts or episodes. It uses PodcastEpisode.EMPTY
         * because currentEpisode is not nullable.
         */
        val EMPTY = PodcastsState(
            currentEpisode = PodcastEpisode.EMPTY,
            podcasts = listOf(),
            latestPodcastEpisodes = listOf()
        )
    }
}
