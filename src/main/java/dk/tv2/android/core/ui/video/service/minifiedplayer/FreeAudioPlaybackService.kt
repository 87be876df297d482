/*
 * Runs the free audio player as a media session service. Each start command hands the injected
 * session to the notification manager, and every binding controller gets that same session.
 * Teardown removes the foreground notification, stops the manager and halts the player.
 */
package dk.tv2.android.core.ui.video.service.minifiedplayer

import android.content.Intent
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.android.core.ui.video.service.minifiedplayer.notification.FreeAudioNotificationManager
import javax.inject.Inject

@AndroidEntryPoint
class FreeAudioPlaybackService : MediaSessionService() {

    @Inject
    lateinit var mediaSession: MediaSession

    @Inject
    lateinit var notificationManager: FreeAudioNotificationManager

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notificationManager.startNotificationService(this, mediaSession)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        notificationManager.stopNotificationService()
        super.onDestroy()
        // playWhenReady is cleared before stop so that a later prepare of the same injected player
        // does not start playing by itself. The idle check skips a player that is already stopped.
        mediaSession.apply {
            if (player.playbackState != Player.STATE_IDLE) {
                player.playWhenReady = false
                player.stop()
            }
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession = mediaSession
}
