/*
 * Holds the string entries of an editorial list, with a nullable flag for whether the list is
 * ordered.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * ordered has no default, so callers must pass it, even as null.
 */
data class TeaserViewListContent(
    override val viewType: EditorialViewItemType,
    val ordered: Boolean?,
    val items: List<String>,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
