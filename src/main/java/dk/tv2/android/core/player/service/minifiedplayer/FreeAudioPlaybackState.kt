/*
 * Closed set of audio playback states; Progress and Buffering hold a position in milliseconds,
 * Ready holds the media duration.
 */
package dk.tv2.android.core.player.service.minifiedplayer

sealed class FreeAudioPlaybackState {
    data class Playing(val isPlaying: Boolean) : FreeAudioPlaybackState()

    /**
     * @param[progress] The playback progress in milliseconds.
     * */
    data class Progress(val progress: Long) : FreeAudioPlaybackState()

    data class Buffering(val progress: Long) : FreeAudioPlaybackState()

    data class Ready(val duration: Long) : FreeAudioPlaybackState()

    data object Initial : FreeAudioPlaybackState()

    /**
     * While Completed is current, an isPlaying change cancels the progress loop instead of
     * emitting Playing.
     */
    data object Completed : FreeAudioPlaybackState()
}
