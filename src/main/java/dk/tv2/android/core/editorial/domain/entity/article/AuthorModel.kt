/*
 * Converts an author network response into a domain model with no nullable fields. Each missing
 * text field becomes an empty string, and a missing profile flag becomes false.
 */
package dk.tv2.android.core.editorial.domain.entity.article

import dk.tv2.android.core.editorial.domain.data.network.response.article.AuthorResponse

data class AuthorModel(
    val id: String,
    val isProfile: Boolean,
    val name: String,
    val description: String,
    val shortDescription: String,
    val displayLink: String,
    val email: String,
    val imageUrl: String,
) {
    companion object {
        /**
         * Only id is copied without a fallback. The response's imageURL fills imageUrl. A response
         * with every optional field null gives blank strings and isProfile false.
         */
        fun fromResponse(response: AuthorResponse): AuthorModel {
            return AuthorModel(
                id = response.id,
                name = response.name ?: "",
                description = response.description ?: "",
                shortDescription = response.shortDescription ?: "",
                displayLink = response.displayLink ?: "",
                email = response.email ?: "",
                isProfile = response.isProfile ?: false,
                imageUrl = response.imageURL ?: "",
            )
        }
    }
}
