/*
 * Holds a podcast episode as received from the network and turns it into the domain PodcastEpisode
 * entity. toEntity copies the fields one to one and adds the playback fields the response lacks.
 * PodcastResponse.toEntity calls it for each episode in its list.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.podcast

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisodePlayingState

/**
 * podcastId is the only optional field and defaults to null, which toEntity passes on unchanged;
 * viewType is kept here, but toEntity ignores it.
 */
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
     * Maps to an entity in its initial playback state: INACTIVE with zero progress. The view type
     * is always PodcastEpisode, whatever the response's viewType holds.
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
        progressRatio = 0f,
        referenceId = referenceId,
        title = title,
        viewType = EditorialViewItemType.PodcastEpisode
    )
}
