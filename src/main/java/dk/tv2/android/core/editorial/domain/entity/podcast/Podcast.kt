/*
 * Holds a podcast and its optional episode list as a Serializable value, with an all-blank
 * placeholder and a mapping to a database entity.
 */
package dk.tv2.android.core.editorial.domain.entity.podcast

import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastEntity
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import java.io.Serializable

data class Podcast(
    val title: String,
    val description: String,
    val imageURL: String,
    val referenceId: String,
    val viewType: EditorialViewItemType,
    val episodes: List<PodcastEpisode>?,
) : Serializable {
    companion object {
        /**
         * Placeholder with blank text, the Podcast view type and null episodes.
         */
        val EMPTY = Podcast(
            title = "",
            description = "",
            imageURL = "",
            referenceId = "",
            viewType = EditorialViewItemType.Podcast,
            episodes = null,
        )

        /**
         * Arguments are positional, so their order must match PodcastEntity; viewType and episodes
         * are not carried over.
         */
        fun Podcast.toEntity() =
            PodcastEntity(
                referenceId,
                title,
                description,
                imageURL
            )
    }
}
