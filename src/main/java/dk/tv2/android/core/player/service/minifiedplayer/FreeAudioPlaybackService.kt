/*
 * Media3 session service that hands one injected MediaSession to every controller and ties a
 * notification manager to the service's lifetime. A non-null start intent starts the notification
 * service. On destruction the foreground notification is removed, the notification service is
 * stopped, and then the session's player is halted unless it is idle.
 */
package dk.tv2.android.core.player.service.minifiedplayer

import android.content.Intent
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.android.core.player.service.minifiedplayer.notification.FreeAudioNotificationManager
import javax.inject.Inject

@AndroidEntryPoint
class FreeAudioPlaybackService : Hilt_FreeAudioPlaybackService() {

    @Inject
    lateinit var mediaSession: MediaSession

    @Inject
    lateinit var notificationManager: FreeAudioNotificationManager

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            notificationManager.startNotificationService(this, mediaSession)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        notificationManager.stopNotificationService()
        super.onDestroy()
        mediaSession.run {
            val castPlayer = this.player
            // An idle player has nothing to stop, so only a player in any other state is paused
            // and stopped.
            if (castPlayer.playbackState != Player.STATE_IDLE) {
                castPlayer.playWhenReady = false
                castPlayer.stop()
            }
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession {
        return mediaSession
    }
}
