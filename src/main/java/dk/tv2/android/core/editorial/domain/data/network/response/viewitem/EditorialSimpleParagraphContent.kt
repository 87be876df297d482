/*
 * Carries one paragraph of editorial text as a view item, defaulting its view type to a simple
 * paragraph and its text size to "medium".
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class EditorialSimpleParagraphContent(
    override val viewType: EditorialViewItemType = EditorialViewItemType.SimpleParagraphContentArticle,
    val paragraph: String?,
    val textSize: String? = "medium",
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
