/*
 * Carries a podcast teaser from an editorial response and converts it to a PodcastEpisode. The
 * default uuid is random for each instance, so two teasers with equal fields still compare
 * unequal.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisodePlayingState
import java.util.UUID

data class PodcastTeaserItem(
    override val viewType: EditorialViewItemType,
    val referenceId: String,
    val title: String,
    val description: String,
    val imageURL: String,
    val mediaURL: String,
    val fileLength: Long,
    val date: Long,
    val duration: Int,
    val podcastName: String,
    val podcastId: String? = null,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),

    ) : EditorialViewItem {
    companion object {
        /**
         * Arguments are positional and must follow PodcastEpisode's parameter order. The state
         * always starts as INACTIVE, and viewType is set to PodcastEpisode whatever the teaser's
         * own viewType is.
         */
        fun PodcastTeaserItem.toPodcastEpisode() = PodcastEpisode(
            date, description, duration, fileLength.toInt(), imageURL, mediaURL,
            PodcastEpisodePlayingState.INACTIVE, podcastId, podcastName, 0f, referenceId, title,
            EditorialViewItemType.PodcastEpisode
        )
    }

}
