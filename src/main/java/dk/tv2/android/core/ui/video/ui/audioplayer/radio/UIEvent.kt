/*
 * Commands from the radio player's UI: toggle play, or seek to a new position.
 */
package dk.tv2.android.core.ui.video.ui.audioplayer.radio

sealed class UIEvent {
    data object PlayPause : UIEvent()

    /**
     * @param[newProgress] The position to seek to, as a 0 to 1 ratio of the duration.
     */
    data class UpdateProgress(val newProgress: Float) : UIEvent()
}
