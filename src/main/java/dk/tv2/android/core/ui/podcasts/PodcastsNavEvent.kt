/*
 * Lists the navigation targets from the podcasts screen. These are plain classes, so two events
 * are equal only when they are the same instance.
 */
package dk.tv2.android.core.ui.podcasts

import dk.tv2.android.core.domain.entity.podcast.Podcast
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode

sealed class PodcastsNavEvent {
    class OpenPodcast(val podcast: Podcast) : PodcastsNavEvent()
    class OpenEpisode(val podcastEpisode: PodcastEpisode) : PodcastsNavEvent()
}
