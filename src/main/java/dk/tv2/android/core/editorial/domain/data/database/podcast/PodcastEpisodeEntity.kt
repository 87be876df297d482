/*
 * Room row for one podcast episode, linked to its podcast by the nullable episode_podcast_id. A
 * companion extension turns a row into the domain PodcastEpisode. PodcastDao reads these rows
 * directly sorted by date, and PodcastWithEpisodesEntity collects them per podcast and maps each
 * one through the same extension.
 */
package dk.tv2.android.core.editorial.domain.data.database.podcast

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisodePlayingState
import java.io.Serializable

/**
 * The progress_ratio column has a database default of 0.0, and an episode with a null
 * episode_podcast_id equals no podcast_id, so it is left out of every podcast's episode list.
 */
@Entity(tableName = "podcast_episode")
data class PodcastEpisodeEntity(
    @PrimaryKey @ColumnInfo(name = "episode_id") val episodeId: String,
    @ColumnInfo(name = "episode_podcast_id") val episodePodcastId: String?,
    val title: String, // OR SUBJECT
    @ColumnInfo(name = "progress_ratio", defaultValue = "0.0") val progressRatio: Float,
    val date: Long,
    val description: String,
    val duration: Int,
    @ColumnInfo(name = "file_length") val fileLength: Int,
    @ColumnInfo(name = "image_url") val imageUrl: String,
    @ColumnInfo(name = "media_url") val mediaUrl: String,
    @ColumnInfo(name = "podcast_name") val podcastName: String,
) : Serializable {

    companion object {

        /**
         * Playing state is not stored, so every episode read from the database starts as INACTIVE;
         * the stored title stays the title.
         */
        fun PodcastEpisodeEntity.toPodcast(): PodcastEpisode {
            // referenceId takes the episode id and podcastId the nullable podcast link, so the
            // domain object can be matched back to this row.
            return PodcastEpisode(
                date = this.date,
                description = this.description,
                duration = this.duration,
                fileLength = this.fileLength,
                imageURL = this.imageUrl,
                mediaURL = this.mediaUrl,
                playingState = PodcastEpisodePlayingState.INACTIVE,
                podcastId = this.episodePodcastId,
                podcastName = this.podcastName,
                progressRatio = this.progressRatio,
                referenceId = this.episodeId,
                title = this.title,
                viewType = EditorialViewItemType.PodcastEpisode
            )
        }
    }
}
