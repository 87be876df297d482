/*
 * Immutable view item holding HTML content, a title and a nested list of further view items, so
 * items can contain other items.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

data class EditorialToolboxEmbedContent(
    override val viewType: EditorialViewItemType,
    val contentHtml: String,
    val title: String,
    val items: List<EditorialViewItem>,
    val wrapperBackgroundColor: String? = null,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
