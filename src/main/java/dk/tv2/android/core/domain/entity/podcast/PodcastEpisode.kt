/*
 * Models one podcast episode with its playback state and progress, offers a blank EMPTY instance,
 * and converts an episode to PodcastEpisodeEntity through an extension declared inside the
 * companion. Unlike Podcast, this class is not Serializable.
 */
package dk.tv2.android.core.domain.entity.podcast

import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * playingState, podcastId and progressRatio have defaults, so callers may leave them out; every
 * other field must be given.
 */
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
    val progressRatio: Float = 0.0f,
    val referenceId: String,
    val title: String,
    val viewType: ViewItemType,
) {
    companion object {
        /**
         * Zeroed placeholder with INACTIVE state and no podcastId.
         */
        val EMPTY: PodcastEpisode = PodcastEpisode(
            date = 0L,
            description = "",
            duration = 0,
            fileLength = 0,
            imageURL = "",
            mediaURL = "",
            playingState = PodcastEpisodePlayingState.INACTIVE,
            podcastId = null,
            podcastName = "",
            progressRatio = 0.0f,
            referenceId = "",
            title = "",
            viewType = ViewItemType.PodcastEpisode,
        )

        /**
         * Copies fields one to one and renames referenceId to podcastEpisodeId; playingState and
         * viewType are not carried over.
         */
        fun PodcastEpisode.toEntity(): PodcastEpisodeEntity =
            PodcastEpisodeEntity(
                podcastEpisodeId = referenceId,
                podcastId = podcastId,
                title = title,
                progressRatio = progressRatio,
                date = date,
                description = description,
                duration = duration,
                fileLength = fileLength,
                imageURL = imageURL,
                mediaURL = mediaURL,
                podcastName = podcastName,
            )
    }
}
