/*
 * A view item holding only an optional author list; ignorable starts null.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class EditorialAuthorContent(
    override val viewType: ViewItemType,
    val authors: List<Author>?,
    override var ignorable: Boolean? = null
) : ViewItem
