/*
 * Two states for the radio player's UI, compared by identity.
 */
package dk.tv2.android.core.ui.video.ui.audioplayer.radio

sealed class UIState {
    data object Initial : UIState()

    data object Ready : UIState()
}
