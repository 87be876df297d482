/*
 * Wraps a single URL as an article view item; ignorable starts as null and, being var, can be set
 * later.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class EditorialToolboxChromelessContent(
    override val viewType: ViewItemType,
    val url: String,
    override var ignorable: Boolean? = null,
) : ViewItem
