/*
 * Models an author-article view item whose layout and alignment arrive as raw strings, not enums.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * Each instance gets a new random uuid unless one is passed, so otherwise identical items are
 * unequal under data-class equality.
 */
data class EditorialAuthorArticleContent(
    override val viewType: EditorialViewItemType = EditorialViewItemType.AuthorArticle,
    val image: String?,
    val layout: String?,
    val alignment: String?,
    val primary: String?,
    val primaryUrl: String?,
    val authors: List<ArticleAuthor>?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
