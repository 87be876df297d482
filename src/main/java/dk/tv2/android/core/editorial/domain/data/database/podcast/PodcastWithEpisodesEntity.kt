/*
 * Room result type that embeds a podcast row and gathers every episode whose episode_podcast_id
 * equals its podcast_id, then maps the pair into the domain Podcast. The episode mapper is
 * imported under an alias because both companions define a toPodcast extension.
 */
package dk.tv2.android.core.editorial.domain.data.database.podcast

import androidx.room.Embedded
import androidx.room.Relation
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.entity.podcast.Podcast
import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastEpisodeEntity.Companion.toPodcast as toPodcastEpisode

data class PodcastWithEpisodesEntity(
    @Embedded val podcast: PodcastEntity,
    @Relation(
        parentColumn = "podcast_id",
        entityColumn = "episode_podcast_id"
    )
    val episodes: List<PodcastEpisodeEntity>
) {

    companion object {
        fun PodcastWithEpisodesEntity.toPodcast(): Podcast {
            // Episodes keep the order of the episodes list, and an empty list yields a Podcast
            // with no episodes.
            return Podcast(
                title = this.podcast.title,
                description = this.podcast.description,
                imageURL = this.podcast.imageUrl,
                referenceId = this.podcast.podcastId,
                viewType = EditorialViewItemType.Podcast,
                episodes = this.episodes.map { podcastEpisodeEntity ->
                    podcastEpisodeEntity.toPodcastEpisode()
                }
            )
        }
    }
}
