/*
 * Holds an article header and its size; each instance gets a fresh random uuid unless one is
 * passed in.
 */
package dk.tv2.android.core.domain.data.network.response.viewitem

import java.util.UUID

data class HeaderContentItem(
    override val viewType: CommonViewItemType = CommonViewItemType.HeaderContentArticle,
    val header: String?,
    val headerSize: Int,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : CommonViewItem {
}
