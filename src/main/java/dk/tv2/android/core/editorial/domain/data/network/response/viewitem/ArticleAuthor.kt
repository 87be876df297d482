/*
 * Describes an article author; only id is required, other fields nullable.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

data class ArticleAuthor(
    val id: String,
    val prefix: String?,
    val text: String?,
    val url: String?,
    val title: String? = null,
    val image: String? = null,
)
