/*
 * View item for a header with optional text and an integer size, with defaults for the
 * HeaderContentArticle type, a null ignorable flag and a random UUID.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class HeaderContentItem(
    override val viewType: EditorialViewItemType = EditorialViewItemType.HeaderContentArticle,
    val header: String?,
    val headerSize: Int,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
