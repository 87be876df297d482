/*
 * Produces the FreeAudioNotificationManager for Dagger by taking a Context and an ExoPlayer from
 * its providers and passing them to MediaModule.provideNotificationManager. The factory holds only
 * the module and the two providers and keeps no result. Every get() therefore resolves both
 * dependencies again and makes a new module call.
 */
package dk.tv2.android.core.player.di;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.core.player.service.minifiedplayer.notification.FreeAudioNotificationManager;

public final class MediaModule_ProvideNotificationManagerFactory implements Factory<FreeAudioNotificationManager> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ExoPlayer> playerProvider;

  private MediaModule_ProvideNotificationManagerFactory(MediaModule module,
      Provider<Context> contextProvider, Provider<ExoPlayer> playerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public FreeAudioNotificationManager get() {
    // The two providers are queried in argument order, context first and then player, on every
    // call.
    return provideNotificationManager(module, contextProvider.get(), playerProvider.get());
  }

  public static MediaModule_ProvideNotificationManagerFactory create(MediaModule module,
      Provider<Context> contextProvider, Provider<ExoPlayer> playerProvider) {
    return new MediaModule_ProvideNotificationManagerFactory(module, contextProvider, playerProvider);
  }

  public static FreeAudioNotificationManager provideNotificationManager(MediaModule instance,
      Context context, ExoPlayer player) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // manager.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context, player));
  }
}
