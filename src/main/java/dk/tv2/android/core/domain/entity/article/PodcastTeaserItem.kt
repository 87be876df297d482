/*
 * Holds teaser data for a podcast entry as a ViewItem with a caller-chosen viewType; only
 * podcastId and ignorable are optional, and only ignorable is mutable.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class PodcastTeaserItem(
    override val viewType: ViewItemType,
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
    override var ignorable: Boolean? = null
) : ViewItem
