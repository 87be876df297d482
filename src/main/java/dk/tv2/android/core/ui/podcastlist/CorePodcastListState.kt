/*
 * Immutable snapshot of what the podcast list shows: the current episode, the podcasts and the
 * latest episodes.
 */
package dk.tv2.android.core.ui.podcastlist

import dk.tv2.android.core.editorial.domain.entity.podcast.Podcast
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode

data class CorePodcastListState(
    val currentEpisode: PodcastEpisode,
    val podcasts: List<Podcast>,
    val latestPodcastEpisodes: List<PodcastEpisode>
) {
    companion object {
        /**
         * Starting state, with PodcastEpisode.EMPTY as the current episode and both lists empty.
         */
        val EMPTY = CorePodcastListState(
            PodcastEpisode.EMPTY,
            emptyList(),
            emptyList()
        )
    }
}
