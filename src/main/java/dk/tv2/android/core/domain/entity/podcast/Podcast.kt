/*
 * Describes a podcast with an optional episode list, offers a blank EMPTY instance, and maps a
 * podcast to the flatter PodcastEntity, which drops the view type and the episodes.
 */
package dk.tv2.android.core.domain.entity.podcast

import dk.tv2.android.core.domain.entity.ViewItemType
import java.io.Serializable

data class Podcast(
    val title: String,
    val description: String,
    val imageURL: String,
    val referenceId: String,
    val viewType: ViewItemType,
    val episodes: List<PodcastEpisode>?,
) : Serializable {
    companion object {
        /**
         * Blank placeholder whose episodes is null, not an empty list.
         */
        val EMPTY: Podcast = Podcast(
            title = "",
            description = "",
            imageURL = "",
            referenceId = "",
            viewType = ViewItemType.Podcast,
            episodes = null,
        )

        /**
         * Declared in the companion, so it is only in scope where the companion's members are;
         * referenceId becomes podcastId.
         */
        fun Podcast.toEntity(): PodcastEntity =
            PodcastEntity(
                podcastId = referenceId,
                title = title,
                description = description,
                imageUrl = imageURL,
            )
    }
}
