/*
 * Sealed set of player actions; only UpdateProgress carries data, the rest are singleton objects
 * that compare equal by identity.
 */
package dk.tv2.android.core.player.ui.audioplayer.minified

sealed class FreeAudioPlayerEvent {
    data object PlayPause : FreeAudioPlayerEvent()

    data object Stop : FreeAudioPlayerEvent()

    data object StartAudioService : FreeAudioPlayerEvent()

    data object StopAudioService : FreeAudioPlayerEvent()

    data object Forward : FreeAudioPlayerEvent()

    data object Backward : FreeAudioPlayerEvent()

    /**
     * Nothing here limits newProgress to any range.
     */
    data class UpdateProgress(val newProgress: Float) : FreeAudioPlayerEvent()
}
