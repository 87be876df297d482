/*
 * Builds FreeAudioNotificationManager objects from an Android Context and an ExoPlayer. Both
 * providers are stored by the constructor and create, and resolved only inside get, context first,
 * then player, before newInstance passes them to the manager constructor.
 */
package dk.tv2.android.core.ui.video.service.minifiedplayer.notification;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeAudioNotificationManager_Factory implements Factory<FreeAudioNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ExoPlayer> playerProvider;

  public FreeAudioNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider) {
    this.contextProvider = contextProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public FreeAudioNotificationManager get() {
    return newInstance(contextProvider.get(), playerProvider.get());
  }

  public static FreeAudioNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider) {
    return new FreeAudioNotificationManager_Factory(contextProvider, playerProvider);
  }

  /**
   * Takes resolved values, so the caller decides which context and player the manager gets.
   */
  public static FreeAudioNotificationManager newInstance(Context context, ExoPlayer player) {
    return new FreeAudioNotificationManager(context, player);
  }
}
