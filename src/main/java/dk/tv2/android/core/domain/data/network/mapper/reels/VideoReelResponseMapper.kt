/*
 * Turns a video reel response into a ReelVideo, moving the button title, deeplink and description
 * into the call-to-action and article title. The nested BrightcoveVideo takes the video id,
 * account id, policy key, poster and label text, with fixed values in its other positions.
 */
package dk.tv2.android.core.domain.data.network.mapper.reels

import dk.tv2.android.core.domain.data.network.response.appservice.VideoReelResponse
import dk.tv2.android.core.domain.entity.video.BrightcoveVideo
import dk.tv2.android.core.domain.entity.video.ReelVideo

fun VideoReelResponse.toEntity(): ReelVideo {
    return ReelVideo(
        ctaButtonText = buttonTitle ?: "",
        date = date,
        ctaLink = deeplink ?: "",
        articleTitle = description ?: "",
        labelColor = labelColor ?: "",
        labelText = labelText ?: "",
        article = BrightcoveVideo(
            videoId,
            false,
            0L,
            accountId,
            "",
            "",
            policyKey,
            poster ?: "",
            labelText ?: ""
        )
    )
}
