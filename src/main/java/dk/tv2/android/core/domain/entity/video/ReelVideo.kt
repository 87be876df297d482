/*
 * Pairs a BrightcoveVideo with the label, button, deeplink, description and date shown with it.
 */
package dk.tv2.android.core.domain.entity.video

import java.io.Serializable

/**
 * BrightcoveVideo is Serializable because it extends Video, so this class can be serialized with
 * its video.
 */
data class ReelVideo(
        val buttonTitle: String? = null,
        val date: Long? = null,
        val deeplink: String? = null,
        val description: String? = null,
        val labelColor: String? = null,
        val labelText: String? = null,
        val skipAds: Boolean = false,
        val video: BrightcoveVideo
) : Serializable
