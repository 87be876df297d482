/*
 * Defines the user actions that the podcast list screen reports, one for each kind of clickable
 * item.
 */
package dk.tv2.android.core.ui.podcastlist

import dk.tv2.android.core.editorial.domain.entity.podcast.Podcast
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode

/**
 * Each action carries the clicked podcast or episode to its handler.
 */
sealed class CorePodcastListAction {
    /**
     * On podcast cover click.
     */
    data class OnPodcastCoverClick(val podcast: Podcast) : CorePodcastListAction()

    /**
     * On podcast episode click.
     */
    data class OnPodcastEpisodeClick(val podcastEpisode: PodcastEpisode) : CorePodcastListAction()
}
