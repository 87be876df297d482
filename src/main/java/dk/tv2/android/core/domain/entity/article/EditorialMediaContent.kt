/*
 * Describes one editorial video entry as a ViewItem, with headline, optional description, duration
 * text and the videoId that identifies it.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class EditorialMediaContent(
    override val viewType: ViewItemType,
    val headline: String,
    val description: String?,
    val duration: String,
    val videoId: String,
    override var ignorable: Boolean? = null
) : ViewItem
