/*
 * Supplies a FreeAudioPlaybackServiceHandler made by the module's provideServiceHandler from an
 * ExoPlayer taken from its provider, and rejects a null handler. The static method accepts a
 * player directly, bypassing the provider.
 */
package dk.tv2.vejr.main;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.ui.video.service.minifiedplayer.FreeAudioPlaybackServiceHandler;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideServiceHandlerFactory implements Factory<FreeAudioPlaybackServiceHandler> {
  private final CoreLibraryModule module;

  private final Provider<ExoPlayer> playerProvider;

  public CoreLibraryModule_ProvideServiceHandlerFactory(CoreLibraryModule module,
      Provider<ExoPlayer> playerProvider) {
    this.module = module;
    this.playerProvider = playerProvider;
  }

  @Override
  public FreeAudioPlaybackServiceHandler get() {
    // The ExoPlayer provider is queried on each call, so whether handlers share one player depends
    // on how that provider is bound, not on this class.
    return provideServiceHandler(module, playerProvider.get());
  }

  public static CoreLibraryModule_ProvideServiceHandlerFactory create(CoreLibraryModule module,
      Provider<ExoPlayer> playerProvider) {
    return new CoreLibraryModule_ProvideServiceHandlerFactory(module, playerProvider);
  }

  public static FreeAudioPlaybackServiceHandler provideServiceHandler(CoreLibraryModule instance,
      ExoPlayer player) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceHandler(player));
  }
}
