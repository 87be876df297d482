/*
 * Holds a required image URL, title and link URL as a ViewItem; only ignorable is mutable,
 * starting as null.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class EditorialPartnerContent(
    override val viewType: ViewItemType,
    val imageURL: String,
    val title: String,
    val url: String,
    override var ignorable: Boolean? = null
) : ViewItem
