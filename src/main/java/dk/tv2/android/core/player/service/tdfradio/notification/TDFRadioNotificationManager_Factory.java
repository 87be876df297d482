/*
 * Builds TDFRadioNotificationManager instances for Dagger from a Context and an ExoPlayer. Both
 * providers are held from construction and are read again on every get(). get() passes their
 * results through newInstance to the manager's constructor, with the Context first and the player
 * second.
 */
package dk.tv2.android.core.player.service.tdfradio.notification;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TDFRadioNotificationManager_Factory implements Factory<TDFRadioNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ExoPlayer> playerProvider;

  private TDFRadioNotificationManager_Factory(
      Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider
  ) {
    this.contextProvider = contextProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public TDFRadioNotificationManager get() {
    return newInstance(contextProvider.get(), playerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory. The providers go in
   * the order in which get() reads them.
   */
  public static TDFRadioNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider) {
    return new TDFRadioNotificationManager_Factory(contextProvider, playerProvider);
  }

  /**
   * Can be called directly when both values are already at hand, skipping the providers.
   */
  public static TDFRadioNotificationManager newInstance(Context context, ExoPlayer player) {
    return new TDFRadioNotificationManager(context, player);
  }
}
