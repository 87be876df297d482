/*
 * States that TDFRadioPlaybackServiceHandler publishes in one StateFlow, so each new value, of
 * whatever kind, replaces the last one.
 */
package dk.tv2.android.core.ui.video.service.tdfradio

sealed class SimpleMediaState {
    data object Initial : SimpleMediaState()

    /**
     * Duration in milliseconds, read when the player becomes ready.
     */
    data class Ready(val duration: Long) : SimpleMediaState()

    /**
     * @param[progress] The playback position in milliseconds.
     */
    data class Progress(val progress: Long) : SimpleMediaState()

    /**
     * Position in milliseconds when buffering began.
     */
    data class Buffering(val progress: Long) : SimpleMediaState()

    data class Playing(val isPlaying: Boolean) : SimpleMediaState()
}
