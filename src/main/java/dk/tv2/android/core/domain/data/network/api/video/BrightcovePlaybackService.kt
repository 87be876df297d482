/*
 * Declares two suspend calls for video playback: one fetches a video's info wrapped in a Resource,
 * and the other fetches a live stream's ping state.
 */
package dk.tv2.android.core.domain.data.network.api.video

import dk.tv2.android.core.domain.data.network.response.appservice.VideoPingState
import dk.tv2.android.core.domain.data.network.response.video.BrightcoveVideoInfo
import dk.tv2.android.core.domain.utils.Resource

interface BrightcovePlaybackService {
    suspend fun getVideo(policyKey: String, account: String, videoId: String): Resource<BrightcoveVideoInfo>
    suspend fun fetchPingState(videoId: String): VideoPingState
}
