/*
 * Carries one nullable paragraph; its default viewType, SimpleParagraphContentArticle, is mapped
 * back to this class by getClassType.
 */
package dk.tv2.android.core.domain.data.network.response.viewitem

import java.util.UUID

data class SimpleParagraphContent(
    override val viewType: CommonViewItemType = CommonViewItemType.SimpleParagraphContentArticle,
    val paragraph: String?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : CommonViewItem {
}
