/*
 * Supplies a FreeAudioPlaybackServiceHandler through MediaModule.provideServiceHandler, with the
 * ExoPlayer it needs taken from a provider at each get(). It is a second route to the same type
 * alongside FreeAudioPlaybackServiceHandler_Factory, which calls the handler's constructor
 * directly instead of going through the module.
 */
package dk.tv2.android.core.player.di;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackServiceHandler;

public final class MediaModule_ProvideServiceHandlerFactory implements Factory<FreeAudioPlaybackServiceHandler> {
  private final MediaModule module;

  private final Provider<ExoPlayer> playerProvider;

  private MediaModule_ProvideServiceHandlerFactory(MediaModule module,
      Provider<ExoPlayer> playerProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
  }

  @Override
  public FreeAudioPlaybackServiceHandler get() {
    return provideServiceHandler(module, playerProvider.get());
  }

  public static MediaModule_ProvideServiceHandlerFactory create(MediaModule module,
      Provider<ExoPlayer> playerProvider) {
    return new MediaModule_ProvideServiceHandlerFactory(module, playerProvider);
  }

  public static FreeAudioPlaybackServiceHandler provideServiceHandler(MediaModule instance,
      ExoPlayer player) {
    // A null handler from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceHandler(player));
  }
}
