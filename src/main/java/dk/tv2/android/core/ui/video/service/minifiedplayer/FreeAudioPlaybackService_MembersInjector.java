/*
 * Fills the injectable fields of an already created FreeAudioPlaybackService: injectMembers
 * resolves a MediaSession and a FreeAudioNotificationManager from their providers and writes them
 * through the two static inject methods. It does not create the service; the caller passes an
 * existing instance, and the fields are assigned directly, so they must stay visible to this
 * package.
 */
package dk.tv2.android.core.ui.video.service.minifiedplayer;

import dagger.internal.InjectedFieldSignature;
import androidx.media3.session.MediaSession;

import dagger.MembersInjector;

import dk.tv2.android.core.ui.video.service.minifiedplayer.notification.FreeAudioNotificationManager;

import javax.inject.Provider;

public final class FreeAudioPlaybackService_MembersInjector implements MembersInjector<FreeAudioPlaybackService> {
  private final Provider<MediaSession> mediaSessionProvider;

  private final Provider<FreeAudioNotificationManager> notificationManagerProvider;

  public FreeAudioPlaybackService_MembersInjector(Provider<MediaSession> mediaSessionProvider,
      Provider<FreeAudioNotificationManager> notificationManagerProvider) {
    this.mediaSessionProvider = mediaSessionProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<FreeAudioPlaybackService> create(
      Provider<MediaSession> mediaSessionProvider,
      Provider<FreeAudioNotificationManager> notificationManagerProvider) {
    return new FreeAudioPlaybackService_MembersInjector(mediaSessionProvider, notificationManagerProvider);
  }

  /**
   * Resolves both providers on every call, media session first, then the notification manager; a
   * second call overwrites both fields.
   */
  @Override
  public void injectMembers(FreeAudioPlaybackService instance) {
    injectMediaSession(instance, mediaSessionProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * The annotation records which field this method writes; the assignment needs no provider, so a
   * test can set the field itself.
   */
  @InjectedFieldSignature("dk.tv2.android.core.ui.video.service.minifiedplayer.FreeAudioPlaybackService.mediaSession")
  public static void injectMediaSession(FreeAudioPlaybackService instance,
      MediaSession mediaSession) {
    instance.mediaSession = mediaSession;
  }

  @InjectedFieldSignature("dk.tv2.android.core.ui.video.service.minifiedplayer.FreeAudioPlaybackService.notificationManager")
  public static void injectNotificationManager(FreeAudioPlaybackService instance,
      FreeAudioNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
