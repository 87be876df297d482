/*
 * Builds a FreeAudioPlaybackServiceHandler by calling its constructor with an ExoPlayer taken from
 * a provider, with no module involved.
 */
package dk.tv2.android.core.player.service.minifiedplayer;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FreeAudioPlaybackServiceHandler_Factory implements Factory<FreeAudioPlaybackServiceHandler> {
  private final Provider<ExoPlayer> playerProvider;

  private FreeAudioPlaybackServiceHandler_Factory(Provider<ExoPlayer> playerProvider) {
    this.playerProvider = playerProvider;
  }

  @Override
  public FreeAudioPlaybackServiceHandler get() {
    // The provider is queried on every get(), and each call constructs a distinct handler object.
    return newInstance(playerProvider.get());
  }

  public static FreeAudioPlaybackServiceHandler_Factory create(Provider<ExoPlayer> playerProvider) {
    return new FreeAudioPlaybackServiceHandler_Factory(playerProvider);
  }

  /**
   * This static entry point skips the provider, so callers that already hold an ExoPlayer can
   * build the handler directly.
   */
  public static FreeAudioPlaybackServiceHandler newInstance(ExoPlayer player) {
    return new FreeAudioPlaybackServiceHandler(player);
  }
}
