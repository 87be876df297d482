/*
 * Holds a gallery article's header content as a ViewItem: authors, headline, label with its
 * colours, optional stand-first and created or updated times.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * Only created, standFirst, updated and ignorable can change after construction; ignorable is null
 * unless given.
 */
data class GalleryTop(
    override val viewType: ViewItemType,
    val authors: EditorialAuthorContent,
    var created: Long? ,
    val displayDate: String?,
    val headline: String,
    val label: String,
    val labelColor: String,
    val labelTextColor: String,
    var standFirst: String?,
    var updated: Long?,
    override var ignorable: Boolean? = null
) : ViewItem
