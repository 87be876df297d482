/*
 * Describes a liveblog status view item carrying a status string.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class LiveBlogStatusContent(
    override val viewType: EditorialViewItemType = EditorialViewItemType.LiveblogStatus,
    val status: String,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
