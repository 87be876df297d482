/*
 * Holds the data for one video, where only videoId, policyKey and accountId must be given and the
 * other fields default to null, false or VideoPingState.UNKNOWN.
 */
package dk.tv2.android.core.domain.data.network.response.appservice

data class VideoResponse(
    val videoId: String,
    val livestreamId: String? = null,
    val state: VideoPingState = VideoPingState.UNKNOWN,
    val isEmbedded: Boolean = false,
    val videoPublisherName: String? = null,
    val image: String? = null,
    val title: String? = null,
    val adUrl: String? = null,
    val policyKey: String,
    val accountId: String
)
