/*
 * Pairs a tab's title with its URL, and both values must be given as non-null.
 */
package dk.tv2.android.core.domain.data.network.response.appservice.section

data class UrlTabResponse(
    val title: String,
    val url: String
)
