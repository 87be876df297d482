/*
 * Holds everything a video player screen shows as one immutable value: time labels, playback and
 * visibility flags, the live ping state, the ExoPlayer handle, the configuration and the playlist.
 * EMPTY is the starting value, and because it is a data class, each change is made with copy and
 * yields a new instance.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import dk.tv2.android.core.domain.data.network.response.appservice.VideoPingState
import dk.tv2.android.core.domain.entity.video.PlayerConfiguration
import dk.tv2.android.core.domain.entity.video.Video
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Both player and video may be null, and each videos entry pairs a Video with a MediaItem.
 */
data class VideoPlayerState(
    val durationLabel: String,
    val id: String,
    val isAdPlaying: Boolean,
    val isControlsShown: Boolean,
    val isFullScreen: Boolean,
    val isLiveVideo: Boolean,
    val isLoading: Boolean,
    val isMuted: Boolean,
    val isPlaying: Boolean,
    val isThumbnailShown: Boolean,
    val liveVideoState: VideoPingState,
    val player: ExoPlayer?,
    val playerConfiguration: PlayerConfiguration,
    val progressLabel: String,
    val progressRatio: Float,
    val skipStepSize: Int,
    val video: Video?,
    val videos: ImmutableList<Pair<Video, MediaItem>>,
) {

    companion object {
        /**
         * This state exists before any player or video is attached, so it starts loading, muted
         * and showing the thumbnail, with progress "00:00" at ratio 0f.
         */
        val EMPTY = VideoPlayerState(
            durationLabel = "",
            id = "",
            isAdPlaying = false,
            isControlsShown = false,
            isFullScreen = false,
            isLiveVideo = false,
            isLoading = true,
            isMuted = true,
            isPlaying = false,
            isThumbnailShown = true,
            liveVideoState = VideoPingState.UNKNOWN,
            player = null,
            playerConfiguration = PlayerConfiguration.EMPTY,
            progressLabel = "00:00",
            progressRatio = 0f,
            skipStepSize = 10,
            video = null,
            videos = persistentListOf(),
        )
    }
}
