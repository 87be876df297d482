/*
 * Holds everything a playback controls overlay needs as one immutable value: labels and flags
 * describing playback, plus callbacks the overlay invokes on user input. Updates come from copy
 * rather than mutation.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer.overlay.vod

data class VodControlsState(
    val durationLabel: String,
    val isFullscreen: Boolean,
    val isMuted: Boolean,
    val isPlaying: Boolean,
    val progressLabel: String,
    val progressRatio: Float,
    val skipStepSize: Int,
    val title: String,
    val onFullScreenClick: () -> Unit,
    val onMuteClick: () -> Unit,
    val onPlayPause: () -> Unit,
    val onProgressValueChangeFinished: (progress: Float) -> Unit,
    val onSkipBack: () -> Unit,
    val onSkipForward: () -> Unit,
) {
    companion object {
        /**
         * Default state with blank labels, every flag false, zero progress and callbacks that do
         * nothing. Only skipStepSize gets a non-zero default, 10.
         */
        val EMPTY = VodControlsState(
            durationLabel = "",
            isFullscreen = false,
            isMuted = false,
            isPlaying = false,
            progressLabel = "",
            progressRatio = 0f,
            skipStepSize = 10,
            title = "",
            onFullScreenClick = {},
            onMuteClick = {},
            onPlayPause = {},
            onProgressValueChangeFinished = {},
            onSkipBack = {},
            onSkipForward = {},
        )
    }
}
