/*
 * Commands the radio UI gives to TDFRadioPlaybackServiceHandler.onPlayerEvent: toggle play, stop
 * and reset, or seek.
 */
package dk.tv2.android.core.ui.video.service.tdfradio

sealed class PlayerEvent {
    data object PlayPause : PlayerEvent()

    data object Stop : PlayerEvent()

    /**
     * @param[newProgress] The position to seek to, as a 0 to 1 ratio of the duration.
     */
    data class UpdateProgress(val newProgress: Float) : PlayerEvent()
}
