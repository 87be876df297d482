/*
 * Fills the player and notificationManager fields of a TDFRadioPlaybackService that already
 * exists; the injector never constructs the service. injectMembers reads the player provider first
 * and the notification manager provider second, then passes each result to its own static inject
 * method. Those static methods assign the fields directly, so both fields must be reachable from
 * this package.
 */
package dk.tv2.android.core.player.service.tdfradio;

import dagger.internal.InjectedFieldSignature;
import androidx.media3.exoplayer.ExoPlayer;

import dagger.MembersInjector;
import dagger.internal.Provider;

import dk.tv2.android.core.player.service.tdfradio.notification.TDFRadioNotificationManager;

import javax.inject.Named;

public final class TDFRadioPlaybackService_MembersInjector implements MembersInjector<TDFRadioPlaybackService> {
  private final Provider<ExoPlayer> playerProvider;

  private final Provider<TDFRadioNotificationManager> notificationManagerProvider;

  private TDFRadioPlaybackService_MembersInjector(Provider<ExoPlayer> playerProvider,
      Provider<TDFRadioNotificationManager> notificationManagerProvider) {
    this.playerProvider = playerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Until this runs, both fields keep whatever values they held before. Each call reads both
   * providers again before assigning.
   */
  @Override
  public void injectMembers(TDFRadioPlaybackService instance) {
    injectPlayer(instance, playerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static MembersInjector<TDFRadioPlaybackService> create(
      Provider<ExoPlayer> playerProvider,
      Provider<TDFRadioNotificationManager> notificationManagerProvider) {
    return new TDFRadioPlaybackService_MembersInjector(playerProvider, notificationManagerProvider);
  }

  /**
   * The Named qualifier selects the ExoPlayer bound under mediaPlayer rather than any other
   * ExoPlayer binding in the graph.
   */
  @Named("mediaPlayer")
  @InjectedFieldSignature("dk.tv2.android.core.player.service.tdfradio.TDFRadioPlaybackService.player")
  public static void injectPlayer(TDFRadioPlaybackService instance, ExoPlayer player) {
    instance.player = player;
  }

  /**
   * The signature string names the exact field this method writes, so Dagger can match the method
   * to TDFRadioPlaybackService.notificationManager.
   */
  @InjectedFieldSignature("dk.tv2.android.core.player.service.tdfradio.TDFRadioPlaybackService.notificationManager")
  public static void injectNotificationManager(TDFRadioPlaybackService instance,
      TDFRadioNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
