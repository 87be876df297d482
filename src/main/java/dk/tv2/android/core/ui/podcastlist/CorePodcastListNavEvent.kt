/*
 * Navigation requests from the podcast list, to open a podcast or a single episode.
 */
package dk.tv2.android.core.ui.podcastlist

import dk.tv2.android.core.editorial.domain.entity.podcast.Podcast
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode

/**
 * These are plain classes, not data classes, so two events holding the same podcast are not equal.
 */
sealed class CorePodcastListNavEvent {
    /**
     * Open podcast.
     */
    class OpenPodcast(val podcast: Podcast) : CorePodcastListNavEvent()

    /**
     * Open episode.
     */
    class OpenEpisode(val podcastEpisode: PodcastEpisode) : CorePodcastListNavEvent()
}
