/*
 * Holds one quotation item for an editorial view, made of the quote text and its cite.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * The default random uuid is part of data-class equality, so quotes with identical text still
 * compare unequal.
 */
data class EditorialQuoteContent(
    override val viewType: EditorialViewItemType,
    val quote: String,
    val cite: String,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
