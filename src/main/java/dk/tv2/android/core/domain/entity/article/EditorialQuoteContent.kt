/*
 * Holds one editorial quote and its cite as a view item.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * Neither the quote nor the cite text may be null.
 */
data class EditorialQuoteContent(
    override val viewType: ViewItemType,
    val quote: String,
    val cite: String,
    override var ignorable: Boolean? = null,
) : ViewItem
