package dk.tv2.android.core.player.ui.videoplayer

import androidx.media3.exoplayer.ExoPlayer
import dk.tv2.android.core.player.entity.BrightcoveError
import dk.tv2.android.core.player.entity.CoreVideo

/**
 * Immutable snapshot of one player's UI state; change it by copy() so observers see a new value.
 * Defaults describe a fresh player before playback: loading, thumbnail shown, no progress, no
 * error, and player stays null until one is attached.
 */
public data class VideoPlayerState(
    val isAutoPlay: Boolean,
    val isFragmentAware: Boolean,
    val isFullScreen: Boolean,
    val isFullScreenOnly: Boolean,
    val isMuteOnly: Boolean,
    val isMuted: Boolean,
    val isReelVideo: Boolean,
    val showLiveMarker: Boolean = false,
    val video: CoreVideo,
    /**
     * Duration of the video as display text.
     */
    val durationText: String? = null,
    val error: BrightcoveError? = null,
    val isAdPlaying: Boolean = false,
    val isControlsShown: Boolean = false,
    val isLiveVideo: Boolean = false,
    val isLoading: Boolean = true,
    val isPlaying: Boolean = false,
    val isThumbnailShown: Boolean = true,
    val player: ExoPlayer? = null,
    /**
     * The progress ratio between 0 and 1. 0 = no progress, 1 = all done.
     */
    val progressRatio: Float = 0f,
    /**
     * The time the playback has reached, as display text.
     */
    val progressText: String? = null,
)
