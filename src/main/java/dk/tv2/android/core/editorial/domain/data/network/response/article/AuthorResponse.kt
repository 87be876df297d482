/*
 * Describes an author by a non-null id. Every other field is nullable.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.article

data class AuthorResponse(
    val id: String,
    val isProfile: Boolean?,
    val name: String?,
    val description: String?,
    val shortDescription: String?,
    val displayLink: String?,
    val email: String?,
    val imageURL: String?
)
