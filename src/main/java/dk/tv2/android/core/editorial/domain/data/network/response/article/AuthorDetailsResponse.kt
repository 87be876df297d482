/*
 * Pairs one author with the articles returned for that author.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.article

data class AuthorDetailsResponse(
    val author: AuthorResponse,
    val content: List<AuthorRelatedArticle>
)
