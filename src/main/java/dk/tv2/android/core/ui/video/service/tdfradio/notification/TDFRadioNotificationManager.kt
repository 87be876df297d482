/*
 * Gives the radio service an injectable notification manager that hands both calls to one instance
 * of the player library's FreeAudioNotificationManager.
 */
package dk.tv2.android.core.ui.video.service.tdfradio.notification

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import javax.inject.Inject
import dk.tv2.android.core.player.service.minifiedplayer.notification.FreeAudioNotificationManager

/**
 * The radio's playback notification; the player library's audio notification manager builds and
 * shows it.
 */
class TDFRadioNotificationManager @Inject constructor(
    context: Context,
    player: ExoPlayer,
) {
    /**
     * Built once per instance from the same context and player, so stopNotificationService reaches
     * the manager that startNotificationService used.
     */
    private val manager = FreeAudioNotificationManager(context, player)

    fun startNotificationService(mediaSessionService: MediaSessionService, mediaSession: MediaSession) {
        manager.startNotificationService(mediaSessionService, mediaSession)
    }

    fun stopNotificationService() {
        manager.stopNotificationService()
    }
}
