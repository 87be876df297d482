/*
 * Holds one partner item for an editorial view, made of an image URL, a title and a target URL.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * Each instance gets a new random uuid by default, so two partner items built separately with the
 * same fields are not equal.
 */
data class EditorialPartnerContent(
    override val viewType: EditorialViewItemType,
    val imageURL: String,
    val title: String,
    val url: String,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
