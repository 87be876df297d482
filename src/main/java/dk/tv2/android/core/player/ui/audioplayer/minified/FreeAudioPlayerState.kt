/*
 * Immutable snapshot of player UI state; every field has a default, so a no-argument instance is
 * empty, not ready and Initial.
 */
package dk.tv2.android.core.player.ui.audioplayer.minified

import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackState

data class FreeAudioPlayerState(
    val description: String = "",
    val duration: Long = 0,
    val imageUrl: String = "",
    val isReady: Boolean = false,
    val isServiceRunning: Boolean = false,
    val playbackState: FreeAudioPlaybackState = FreeAudioPlaybackState.Initial,
    val progressRatio: Float = 0f,
    val title: String = "",
)
