/*
 * Models a section heading as an editorial view item typed Section by default.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * Each construction that omits uuid draws a new random one.
 */
data class SectionView(
    override val viewType: EditorialViewItemType = EditorialViewItemType.Section,
    val title: String?,
    val imageURL: String? = null,
    val deeplink: String?,
    override val ignorable: Boolean? = false,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
