/*
 * Pairs a video id with its ping state, read as a VideoPingStateResponse.
 */
package dk.tv2.android.core.player.data.network.response

data class VideoPingResponse(
    val id: String,
    val state: VideoPingStateResponse
)
