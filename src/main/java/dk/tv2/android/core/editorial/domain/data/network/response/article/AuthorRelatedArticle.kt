/*
 * One article listed for an author. Id, headline, label and image URL are all non-null.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.article

import dk.tv2.android.core.designsystem.custom.label.ArticleLabel

data class AuthorRelatedArticle(
    val id: String,
    val headline: String,
    val label: ArticleLabel,
    val imageURL: String,
)
