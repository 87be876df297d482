/*
 * Carries raw HTML with a title as an article view item.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * Since ignorable is a constructor property, it takes part in equals and hashCode.
 */
data class EditorialToolboxEmbedContent(
    override val viewType: ViewItemType,
    val contentHtml: String,
    val title: String,
    override var ignorable: Boolean? = null,
) : ViewItem
