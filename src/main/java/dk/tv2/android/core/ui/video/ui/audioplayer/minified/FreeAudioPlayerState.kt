/*
 * Immutable snapshot the minified audio player draws; every change is a new instance, and EMPTY is
 * the value with nothing loaded.
 */
package dk.tv2.android.core.ui.video.ui.audioplayer.minified

import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackState

/**
 * What the minified audio player shows; progress is a 0 to 1 ratio of duration (milliseconds).
 */
data class FreeAudioPlayerState(
    val title: String,
    val description: String,
    val image: String,
    val duration: Long,
    val progress: Float,
    val isPlayerPrepared: Boolean,
    val freeAudioPlaybackState: FreeAudioPlaybackState,
) {
    companion object {
        /**
         * Zero duration and progress, not prepared, and the player library's Initial playback
         * state. It is one shared instance, equal to any state built with the same values.
         */
        val EMPTY = FreeAudioPlayerState(
            title = "",
            description = "",
            image = "",
            duration = 0L,
            progress = 0f,
            isPlayerPrepared = false,
            freeAudioPlaybackState = FreeAudioPlaybackState.Initial,
        )
    }
}
