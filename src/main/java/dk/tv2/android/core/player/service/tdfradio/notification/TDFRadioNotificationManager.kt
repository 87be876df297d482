/*
 * Thin wrapper that receives the application context and the named player by injection and
 * forwards both calls to its own FreeAudioNotificationManager.
 */
package dk.tv2.android.core.player.service.tdfradio.notification

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import dagger.hilt.android.qualifiers.ApplicationContext
import dk.tv2.android.core.player.service.minifiedplayer.notification.FreeAudioNotificationManager
import javax.inject.Inject
import javax.inject.Named

/**
 * The radio's playback notification; the audio notification manager builds and shows it.
 */
class TDFRadioNotificationManager @Inject constructor(
    @ApplicationContext context: Context,
    @Named("mediaPlayer") player: ExoPlayer,
) {
    /**
     * Created directly rather than injected, so each instance registers the "free_audio_playback"
     * channel and uses notification id 200, the same as free audio.
     */
    private val manager = FreeAudioNotificationManager(context, player)

    fun startNotificationService(mediaSessionService: MediaSessionService, mediaSession: MediaSession) {
        manager.startNotificationService(mediaSessionService, mediaSession)
    }

    fun stopNotificationService() {
        manager.stopNotificationService()
    }
}
