package dk.tv2.android.core.ui.video.ui.videoplayer.overlay.idle

import androidx.compose.runtime.Stable

/**
 * Snapshot of what the idle overlay of the video player shows.
 *
 * @param title Current media name.
 * @param subtitle Secondary text shown under the title.
 * @param durationLabel Already-formatted duration text.
 * @param poster Image uri for the poster, or null when there is none.
 * @param onPlayPause Play/pause callback.
 */
@Stable
data class IdleControlsState(
    val title: String,
    val subtitle: String,
    val durationLabel: String,
    val poster: String?,
    val onPlayPause: () -> Unit,
) {
    /**
     * Shared default instance, so callers can hold a non-null state before real media data
     * arrives.
     */
    companion object {
        /**
         * Blank texts and a null poster; the play/pause callback ignores taps.
         */
        val EMPTY = IdleControlsState("", "", "", null, {})
    }
}
