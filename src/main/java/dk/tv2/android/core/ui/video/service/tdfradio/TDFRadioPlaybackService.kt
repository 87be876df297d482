/*
 * Runs the radio's media session as a Media3 service. Hilt injects the player and the notification
 * manager, and each start command shows the notification for the session. Every controller that
 * connects gets the same session, and on destroy the notification, player and session are taken
 * down in turn.
 */
package dk.tv2.android.core.ui.video.service.tdfradio

import android.content.Intent
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.android.core.ui.video.service.tdfradio.notification.TDFRadioNotificationManager
import javax.inject.Inject

/**
 * Plays the radio in the background: one media session on the injected player, shown in the
 * notification while the service runs.
 */
@AndroidEntryPoint
class TDFRadioPlaybackService : MediaSessionService() {

    @Inject
    lateinit var player: ExoPlayer

    @Inject
    lateinit var notificationManager: TDFRadioNotificationManager

    /**
     * Lazy because the lateinit player is only set once Hilt has injected the service; building
     * the session before then would throw on the uninitialised property.
     */
    private val mediaSession: MediaSession by lazy { MediaSession.Builder(this, player).build() }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notificationManager.startNotificationService(this, mediaSession)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Removes the foreground notification and stops the player before releasing the session, then
     * calls super.onDestroy last.
     */
    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        notificationManager.stopNotificationService()
        player.stop()
        mediaSession.release()
        super.onDestroy()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession = mediaSession
}
