/*
 * Holds the title row of an editorial list, with optional background and text colour strings.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * uuid is random for each instance, so two titles with the same content compare unequal.
 */
data class TeaserViewListTitle(
    override val viewType: EditorialViewItemType,
    val background: String?,
    val textColor: String?,
    val title: String,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
