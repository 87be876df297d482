/*
 * Shows the notification for free-audio playback. startNotificationService builds a
 * PlayerNotificationManager bound to the injected player and the session, then puts the service in
 * the foreground with a plain notification under the same id. stopNotificationService detaches the
 * player and drops the manager. The channel is registered once per instance, at construction.
 */
package dk.tv2.android.core.player.service.minifiedplayer.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.OptIn
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.ui.PlayerNotificationManager
import dk.tv2.android.core.player.R
import javax.inject.Inject

/**
 * Shows the free-audio playback notification for the shared player and keeps the playback service
 * in the foreground while it runs.
 */
@OptIn(UnstableApi::class)
class FreeAudioNotificationManager @Inject constructor(
    private val context: Context,
    private val player: ExoPlayer,
) {
    private val notificationManager = NotificationManagerCompat.from(context)
    private var playerNotificationManager: PlayerNotificationManager? = null

    init {
        // Low importance keeps the channel silent. Registering an existing channel id again only
        // updates it, so each new instance can repeat this.
        notificationManager.createNotificationChannel(
            NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)
        )
    }

    fun startNotificationService(mediaSessionService: MediaSessionService, mediaSession: MediaSession) {
        buildNotification(mediaSession)
        startForegroundNotification(mediaSessionService)
    }

    fun stopNotificationService() {
        // Detaching the player lets PlayerNotificationManager take its notification down. The
        // service's foreground state is left to the service.
        playerNotificationManager?.setPlayer(null)
        playerNotificationManager = null
    }

    private fun buildNotification(mediaSession: MediaSession) {
        // Any earlier manager is detached first, so two managers never drive notification 200 from
        // the same player.
        playerNotificationManager?.setPlayer(null)
        playerNotificationManager = PlayerNotificationManager.Builder(context, NOTIFICATION_ID, NOTIFICATION_CHANNEL_ID)
            .setMediaDescriptionAdapter(FreeAudioDescriptionAdapter(mediaSession))
            .setSmallIconResourceId(R.drawable.ic_notification)
            .build()
            .also {
                // The platform session token links the notification's media style to the session.
                it.setMediaSessionToken(mediaSession.platformToken)
                it.setPriority(NotificationCompat.PRIORITY_LOW)
                it.setPlayer(player)
            }
    }

    private fun startForegroundNotification(mediaSessionService: MediaSessionService) {
        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        // This uses NOTIFICATION_ID, the same id the player notification is posted under, so the
        // player's notification replaces this plain one once it is posted.
        mediaSessionService.startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * The notification shows the title of the playing item and opens the session's activity.
     */
    private class FreeAudioDescriptionAdapter(
        private val mediaSession: MediaSession,
    ) : PlayerNotificationManager.MediaDescriptionAdapter {
        /**
         * The title is the first non-null of displayTitle, title and albumTitle. An item with only
         * an album title shows that, and with none of them the title is empty.
         */
        override fun getCurrentContentTitle(player: Player): CharSequence =
            player.mediaMetadata.displayTitle ?: player.mediaMetadata.title ?: player.mediaMetadata.albumTitle ?: ""

        override fun createCurrentContentIntent(player: Player): PendingIntent? = mediaSession.sessionActivity

        override fun getCurrentContentText(player: Player): CharSequence? = player.mediaMetadata.description

        /**
         * No large icon is shown, and the callback is never called.
         */
        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? = null
    }

    companion object {
        const val NOTIFICATION_ID = 200
        const val NOTIFICATION_CHANNEL_ID = "free_audio_playback"
        private const val NOTIFICATION_CHANNEL_NAME = "Audio"
    }
}
