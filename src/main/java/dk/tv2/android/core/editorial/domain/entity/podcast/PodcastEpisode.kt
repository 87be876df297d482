/*
 * Holds one podcast episode, including its playback state and progress, as a Serializable value,
 * with a blank placeholder and a mapping to a database entity. The mapping keeps progressRatio but
 * not playingState or viewType.
 */
package dk.tv2.android.core.editorial.domain.entity.podcast

import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastEpisodeEntity
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import java.io.Serializable

data class PodcastEpisode(
    val date: Long,
    val description: String,
    val duration: Int,
    val fileLength: Int,
    val imageURL: String,
    val mediaURL: String,
    val playingState: PodcastEpisodePlayingState = PodcastEpisodePlayingState.INACTIVE,
    val podcastId: String? = null,
    val podcastName: String,
    val progressRatio: Float = .0F,
    val referenceId: String,
    val title: String,
    val viewType: EditorialViewItemType,
) : Serializable {
    companion object {
        val EMPTY = PodcastEpisode(
            date = 0,
            description = "",
            duration = 0,
            fileLength = 0,
            imageURL = "",
            mediaURL = "",
            playingState = PodcastEpisodePlayingState.INACTIVE,
            podcastId = null,
            podcastName = "",
            progressRatio = 0f,
            referenceId = "",
            title = "",
            viewType = EditorialViewItemType.PodcastEpisode,
        )

        /**
         * Arguments are positional, so reordering fields here or in PodcastEpisodeEntity silently
         * swaps same-typed values such as the strings.
         */
        fun PodcastEpisode.toEntity() =
            PodcastEpisodeEntity(
                referenceId,
                podcastId,
                title,
                progressRatio,
                date,
                description,
                duration,
                fileLength,
                imageURL,
                mediaURL,
                podcastName
            )
    }
}
