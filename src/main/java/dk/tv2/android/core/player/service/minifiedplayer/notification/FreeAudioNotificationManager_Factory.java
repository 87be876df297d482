/*
 * Builds FreeAudioNotificationManager instances for Dagger from a Context and an ExoPlayer. The
 * two providers are stored when the factory is built and are read only when get() runs. Each get()
 * therefore asks both providers again and passes their results through newInstance to the
 * manager's constructor, with the Context first and the player second.
 */
package dk.tv2.android.core.player.service.minifiedplayer.notification;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FreeAudioNotificationManager_Factory implements Factory<FreeAudioNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ExoPlayer> playerProvider;

  private FreeAudioNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider) {
    this.contextProvider = contextProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public FreeAudioNotificationManager get() {
    return newInstance(contextProvider.get(), playerProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory. The providers go in
   * the same order in which get() later reads them.
   */
  public static FreeAudioNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider) {
    return new FreeAudioNotificationManager_Factory(contextProvider, playerProvider);
  }

  /**
   * Can be called directly when a Context and a player are already at hand, skipping both
   * providers.
   */
  public static FreeAudioNotificationManager newInstance(Context context, ExoPlayer player) {
    return new FreeAudioNotificationManager(context, player);
  }
}
