/*
 * Holds author data from the app service, with every field nullable.
 */
package dk.tv2.android.core.domain.data.network.response.appservice

data class AuthorResponse(
    val url: String?,
    val text: String?,
    val prefix: String?,
)
