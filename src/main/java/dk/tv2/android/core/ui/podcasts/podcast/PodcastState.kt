/*
 * Holds what the podcast screen shows: the episode being played, the header fields, and the
 * podcast object once it has loaded.
 */
package dk.tv2.android.core.ui.podcasts.podcast

import dk.tv2.android.core.domain.entity.podcast.Podcast
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode

data class PodcastState(
    val currentEpisode: PodcastEpisode,
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val podcast: Podcast? = null,
) {
    companion object {
        /**
         * Starting value with blank fields; `podcast` stays null until data arrives.
         */
        val EMPTY = PodcastState(
            currentEpisode = PodcastEpisode.EMPTY,
            id = "",
            title = "",
            description = "",
            imageUrl = "",
        )
    }
}
