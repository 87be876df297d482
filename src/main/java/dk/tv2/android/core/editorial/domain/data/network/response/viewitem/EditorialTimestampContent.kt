/*
 * An editorial view item that carries a timestamp, an optional update time that may be null, and
 * whether it is grouped with the author.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class EditorialTimestampContent(
    override val viewType: EditorialViewItemType = EditorialViewItemType.TimestampArticle,
    val date: Long,
    val updated: Long?,
    val groupedWithAuthor: Boolean,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
