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
     * The view type is always Podcast, regardless of the response's viewType. A null episodes list stays null rather than
     * becoming empty, so callers can tell missing episodes from none.
     */
    fun toEntity(): Podcast = Podcast(
        title = title,
        description = description,
        imageURL = imageURL,
        referenceId = referenceId,
        viewType = EditorialViewItemType.Podcast,
        episodes = episodes?.map { it.toEntity() }
    )
}
