/*
 * Holds an embed with a required insertion type and an optional urn; uuid defaults to a fresh
 * random value.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class SWATEmbedContent(
    override val viewType: EditorialViewItemType,
    val insertionType: String,
    val urn: String?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
