package dk.tv2.android.core.player.di

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dk.tv2.android.core.analytics.adobe.AdobeMediaUtil
import dk.tv2.android.core.player.data.network.api.BrightcovePlaybackApi
import dk.tv2.android.core.player.entity.SharedPlayerConfiguration
import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackService
import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackServiceHandler
import dk.tv2.android.core.player.service.minifiedplayer.notification.FreeAudioNotificationManager
import javax.inject.Named
import javax.inject.Singleton

@Module
class MediaModule {
    @Provides
    @Singleton
    fun provideSharedPlayerConfiguration(): SharedPlayerConfiguration = SharedPlayerConfiguration()

    @Provides
    @Singleton
    fun provideBrightcovePlaybackApi(): BrightcovePlaybackApi = BrightcovePlaybackApi()

    @Provides
    @Singleton
    fun provideFreeAudioPlaybackService(): FreeAudioPlaybackService = FreeAudioPlaybackService()

    /**
     * Named so this analytics instance is kept apart from any other AdobeMediaUtil binding.
     */
    @Provides
    @Singleton
    @Named("videoPlayerAnalytics")
    fun provideVideoPlayerAnalyticsUtil(): AdobeMediaUtil {
        return AdobeMediaUtil()
    }

    @Provides
    @Singleton
    fun provideAudioAttributes(): AudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
        .setUsage(C.USAGE_MEDIA)
        .build()

    /**
     * Not a singleton, so every injection point gets its own new ExoPlayer without the audio
     * attributes, focus handling or track selector of the "mediaPlayer" instance.
     */
    @Provides
    @Named("exoPlayer")
    fun provideExoPlayer(
        @ApplicationContext context: Context
    ): ExoPlayer {
        return ExoPlayer.Builder(context).build()
    }

    @Provides
    @Named("mediaPlayer")
    @Singleton
    fun providePlayer(
        @ApplicationContext context: Context,
        audioAttributes: AudioAttributes
    ): ExoPlayer {
        // Passing true makes the player request and release audio focus on its own, pausing when
        // another app takes focus.
        return ExoPlayer.Builder(context)
            .setAudioAttributes(audioAttributes, true)
            .setHandleAudioBecomingNoisy(true)
            .setTrackSelector(
                DefaultTrackSelector(context)
            )
            .build()
    }

    /**
     * The notification manager, media session and service handler all receive the same singleton
     * "mediaPlayer", so they control one shared playback state.
     */
    @Provides
    @Singleton
    fun provideNotificationManager(
        @ApplicationContext context: Context,
        @Named("mediaPlayer") player: ExoPlayer
    ) = FreeAudioNotificationManager(
        context = context,
        player = player
    )

    @Provides
    @Singleton
    fun provideMediaSession(
        @ApplicationContext context: Context,
        @Named("mediaPlayer") player: ExoPlayer
    ) =
        MediaSession.Builder(context, player).build()

    @Provides
    @Singleton
    fun provideServiceHandler(
        @Named("mediaPlayer") player: ExoPlayer
    ) = FreeAudioPlaybackServiceHandler(player)
}
