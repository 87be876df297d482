/*
 * Holds the podcast episode screen state: two visibility flags, the episode shown, the current
 * episode and a player id.
 */
package dk.tv2.android.core.ui.podcasts.episode

import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode

data class PodcastEpisodeState(
    val isShown: Boolean,
    val isMinifiedPlayerShown: Boolean,
    val shownEpisode: PodcastEpisode,
    val currentEpisode: PodcastEpisode,
    val currentPlayerId: String
) {
    companion object {
        /**
         * Default value with both flags false and both episodes set to PodcastEpisode.EMPTY.
         */
        val EMPTY = PodcastEpisodeState(
            isShown = false,
            isMinifiedPlayerShown = false,
            shownEpisode = PodcastEpisode.EMPTY,
            currentEpisode = PodcastEpisode.EMPTY,
            currentPlayerId = ""
        )
    }
}
