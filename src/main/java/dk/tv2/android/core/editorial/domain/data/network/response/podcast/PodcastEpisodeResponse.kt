package dk.tv2.android.core.editorial.domain.data.network.response.podcast

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisodePlayingState

data class PodcastEpisodeResponse(
    val date: Long,
    val description: String,
    val duration: Int,
    val fileLength: Int,
    val imageURL: String,
    val mediaURL: String,
    val podcastId: String? = null,
    val podcastName: String,
    val referenceId: String,
    val title: String,
    val viewType: String
) {

    /**
     * Maps to an entity in its initial playback state: INACTIVE with zero progress. The type is
     * always PodcastEpisode, whatever viewType holds, and viewType itself is not carried over.
     */
    fun toEntity(): PodcastEpisode = PodcastEpisode(
        date = date,
        description = description,
        duration = duration,
        fileLength = fileLength,
        imageURL = imageURL,
        mediaURL = mediaURL,
        playingState = PodcastEpisodePlayingState.INACTIVE,
        podcastId = podcastId,
        podcastName = podcastName,
        progress = 0f,
        referenceId = referenceId,
        title = title,
        type = EditorialViewItemType.PodcastEpisode
    )
}
