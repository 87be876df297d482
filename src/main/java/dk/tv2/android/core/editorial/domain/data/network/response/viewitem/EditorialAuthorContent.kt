/*
 * Models an author byline view item with typed layout and alignment and a view type given by the
 * caller.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * Alignment defaults to LEFT, and the random default uuid takes part in equals and hashCode.
 */
data class EditorialAuthorContent(
    override val viewType: EditorialViewItemType,
    val image: String?,
    val layout: BylineLayout,
    val alignment: BylineAlignment = BylineAlignment.LEFT,
    val primary: String?,
    val primaryUrl: String?,
    val authors: List<ArticleAuthor>?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
