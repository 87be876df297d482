/*
 * Five commands: four plain objects matched by identity in a when, and UpdateProgress, a data
 * class compared by its Float value.
 */
package dk.tv2.android.core.ui.video.ui.audioplayer.minified

/**
 * The player controls the service handler and the view model act on.
 */
sealed class FreeAudioPlayerEvent {
    data object PlayPause : FreeAudioPlayerEvent()

    data object Stop : FreeAudioPlayerEvent()

    data object Forward : FreeAudioPlayerEvent()

    data object Backward : FreeAudioPlayerEvent()

    data class UpdateProgress(val newProgress: Float) : FreeAudioPlayerEvent()
}
