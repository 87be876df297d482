/*
 * Fills the mediaSession and notificationManager fields of a FreeAudioPlaybackService from two
 * providers. injectMembers resolves the session first and then the notification manager, writing
 * each into the service's field. The static inject methods perform the same assignment with values
 * the caller already holds.
 */
package dk.tv2.android.core.player.service.minifiedplayer;

import dagger.internal.InjectedFieldSignature;
import androidx.media3.session.MediaSession;

import dagger.MembersInjector;
import dagger.internal.Provider;

import dk.tv2.android.core.player.service.minifiedplayer.notification.FreeAudioNotificationManager;

public final class FreeAudioPlaybackService_MembersInjector implements MembersInjector<FreeAudioPlaybackService> {
  private final Provider<MediaSession> mediaSessionProvider;

  private final Provider<FreeAudioNotificationManager> notificationManagerProvider;

  private FreeAudioPlaybackService_MembersInjector(Provider<MediaSession> mediaSessionProvider,
      Provider<FreeAudioNotificationManager> notificationManagerProvider) {
    this.mediaSessionProvider = mediaSessionProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public void injectMembers(FreeAudioPlaybackService instance) {
    // Both fields are written by direct assignment, so they stay unset on the service until this
    // method has run on it.
    injectMediaSession(instance, mediaSessionProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static MembersInjector<FreeAudioPlaybackService> create(
      Provider<MediaSession> mediaSessionProvider,
      Provider<FreeAudioNotificationManager> notificationManagerProvider) {
    return new FreeAudioPlaybackService_MembersInjector(mediaSessionProvider, notificationManagerProvider);
  }

  /**
   * The annotation records, by fully qualified name, which field this method writes.
   */
  @InjectedFieldSignature("dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackService.mediaSession")
  public static void injectMediaSession(FreeAudioPlaybackService instance,
      MediaSession mediaSession) {
    // No null check is done here, unlike in the module factories, so whatever the provider
    // returned is stored as is.
    instance.mediaSession = mediaSession;
  }

  @InjectedFieldSignature("dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackService.notificationManager")
  public static void injectNotificationManager(FreeAudioPlaybackService instance,
      FreeAudioNotificationManager notificationManager) {
    // This overwrites any manager already set on the instance.
    instance.notificationManager = notificationManager;
  }
}
