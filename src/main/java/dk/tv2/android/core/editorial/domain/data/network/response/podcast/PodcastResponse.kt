package dk.tv2.android.core.editorial.domain.data.network.response.podcast

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.entity.podcast.Podcast

data class PodcastResponse(
    val description: String,
    val imageURL: String,
    val referenceId: String,
    val title: String,
    val viewType: String,
    val episodes: List<PodcastEpisodeResponse>?
) {

    /**
     * Type is always Podcast, regardless of viewType. A null episodes list stays null rather than
     * becoming empty, so callers can tell missing episodes from none.
     */
    fun toEntity(): Podcast = Podcast(
        title = title,
        description = description,
        imageURL = imageURL,
        referenceId = referenceId,
        type = EditorialViewItemType.Podcast,
        podcastEpisodes = episodes?.map { it.toEntity() }
    )
}
