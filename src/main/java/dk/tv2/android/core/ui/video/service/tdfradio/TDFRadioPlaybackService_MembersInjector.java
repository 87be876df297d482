/*
 * Fills the injectable fields of an existing TDFRadioPlaybackService with an ExoPlayer and a
 * TDFRadioNotificationManager. injectMembers resolves both providers and writes the values through
 * the static inject methods, which assign the fields directly and so need them visible to this
 * package.
 */
package dk.tv2.android.core.ui.video.service.tdfradio;

import dagger.internal.InjectedFieldSignature;
import androidx.media3.exoplayer.ExoPlayer;

import dagger.MembersInjector;

import dk.tv2.android.core.ui.video.service.tdfradio.notification.TDFRadioNotificationManager;

import javax.inject.Provider;

public final class TDFRadioPlaybackService_MembersInjector implements MembersInjector<TDFRadioPlaybackService> {
  private final Provider<ExoPlayer> playerProvider;

  private final Provider<TDFRadioNotificationManager> notificationManagerProvider;

  public TDFRadioPlaybackService_MembersInjector(Provider<ExoPlayer> playerProvider,
      Provider<TDFRadioNotificationManager> notificationManagerProvider) {
    this.playerProvider = playerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<TDFRadioPlaybackService> create(Provider<ExoPlayer> playerProvider,
      Provider<TDFRadioNotificationManager> notificationManagerProvider) {
    return new TDFRadioPlaybackService_MembersInjector(playerProvider, notificationManagerProvider);
  }

  /**
   * Resolves the player before the notification manager; each call fetches values from the
   * providers again and overwrites both fields.
   */
  @Override
  public void injectMembers(TDFRadioPlaybackService instance) {
    injectPlayer(instance, playerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * The annotation names the field written; the assignment can be called on its own, for example
   * to supply a player without a provider.
   */
  @InjectedFieldSignature("dk.tv2.android.core.ui.video.service.tdfradio.TDFRadioPlaybackService.player")
  public static void injectPlayer(TDFRadioPlaybackService instance, ExoPlayer player) {
    instance.player = player;
  }

  @InjectedFieldSignature("dk.tv2.android.core.ui.video.service.tdfradio.TDFRadioPlaybackService.notificationManager")
  public static void injectNotificationManager(TDFRadioPlaybackService instance,
      TDFRadioNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
