/*
 * Describes one video reel: videoId, policyKey and accountId are required, and every other field
 * has a default that Kotlin callers may omit.
 */
package dk.tv2.android.core.domain.data.network.response.appservice

/**
 * When not given, state falls back to UNKNOWN rather than null, and isEmbedded falls back to
 * false.
 */
data class VideoReelResponse(
    val videoId: String,
    val livestreamId: String? = null,
    val state: VideoPingState = VideoPingState.UNKNOWN,
    val isEmbedded: Boolean = false,
    val image: String? = null,
    val title: String? = null,
    val adUrl: String? = null,
    val policyKey: String,
    val accountId: String,
    val poster: String? = null,
    val headline: String? = null,
    val description: String? = null,
    val labelText: String? = null,
    val labelColor: String? = null,
    val deeplink: String? = null,
    val date: Long? = null,
    val buttonTitle: String? = null,
)
