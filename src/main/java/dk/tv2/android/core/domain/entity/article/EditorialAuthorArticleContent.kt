/*
 * A view item combining authors with an image, layout and a primary value plus its URL; ignorable
 * starts null.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class EditorialAuthorArticleContent(
    override val viewType: ViewItemType,
    val image: String?,
    val layout: String?,
    val primary: String?,
    val primaryUrl: String?,
    val authors: List<Author>?,
    override var ignorable: Boolean? = null
) : ViewItem
