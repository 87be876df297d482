/*
 * A closed set of navigation events: open a given episode, or navigate back.
 */
package dk.tv2.android.core.ui.podcasts.podcast

import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode

sealed class PodcastNavEvent {
    data class OpenEpisode(val podcastEpisode: PodcastEpisode) : PodcastNavEvent()

    data object NavigateBack : PodcastNavEvent()
}
