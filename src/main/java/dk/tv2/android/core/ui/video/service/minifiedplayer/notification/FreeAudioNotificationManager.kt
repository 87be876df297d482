/*
 * Lets core UI inject the player library's free-audio notification manager; both calls pass
 * straight through to it.
 */
package dk.tv2.android.core.ui.video.service.minifiedplayer.notification

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import javax.inject.Inject
import dk.tv2.android.core.player.service.minifiedplayer.notification.FreeAudioNotificationManager as PlayerFreeAudioNotificationManager

/**
 * The free-audio notification of this playback service; the player library's manager builds and
 * shows it.
 */
class FreeAudioNotificationManager @Inject constructor(
    context: Context,
    player: ExoPlayer,
) {
    /**
     * One wrapped manager per instance, built from the injected context and player, so a stop
     * reaches the manager that the start set up.
     */
    private val manager = PlayerFreeAudioNotificationManager(context, player)

    fun startNotificationService(mediaSessionService: MediaSessionService, mediaSession: MediaSession) {
        manager.startNotificationService(mediaSessionService, mediaSession)
    }

    fun stopNotificationService() {
        manager.stopNotificationService()
    }
}
