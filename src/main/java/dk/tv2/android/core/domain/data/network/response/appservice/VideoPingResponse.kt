/*
 * Pairs an id with its VideoPingState; both fields are required and non-null.
 */
package dk.tv2.android.core.domain.data.network.response.appservice

data class VideoPingResponse(
    val id: String,
    val state: VideoPingState
)
