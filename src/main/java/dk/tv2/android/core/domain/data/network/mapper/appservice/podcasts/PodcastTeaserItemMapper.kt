/*
 * Turns a podcast teaser from an article into a PodcastEpisode, so it can be handled like any
 * other episode: the teaser's fields are copied across, the episode starts in the INACTIVE playing
 * state and is tagged with the PodcastEpisode view type.
 */
package dk.tv2.android.core.domain.data.network.mapper.appservice.podcasts

import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.PodcastTeaserItem
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisodePlayingState

fun PodcastTeaserItem.toPodcastEpisode(): PodcastEpisode {
    val podcastTeaserItem = this
    return PodcastEpisode(
        audioDate = podcastTeaserItem.date,
        audioDescription = podcastTeaserItem.description,
        audioDuration = podcastTeaserItem.duration,
        audioFileSize = podcastTeaserItem.fileLength.toInt(),
        podcastImageUrl = podcastTeaserItem.imageURL,
        audioLink = podcastTeaserItem.mediaURL,
        playingState = PodcastEpisodePlayingState.INACTIVE,
        podcastId = podcastTeaserItem.podcastId,
        podcastName = podcastTeaserItem.podcastName,
        0.0f,
        referenceId = podcastTeaserItem.referenceId,
        audioTitle = podcastTeaserItem.title,
        viewType = ViewItemType.PodcastEpisode
    )
}
