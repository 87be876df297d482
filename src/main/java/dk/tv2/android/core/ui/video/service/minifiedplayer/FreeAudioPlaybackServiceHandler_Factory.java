/*
 * Builds FreeAudioPlaybackServiceHandler objects from an ExoPlayer provider; the provider is
 * stored at construction and resolved only inside get, which passes the player to newInstance and
 * so to the handler constructor.
 */
package dk.tv2.android.core.ui.video.service.minifiedplayer;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeAudioPlaybackServiceHandler_Factory implements Factory<FreeAudioPlaybackServiceHandler> {
  private final Provider<ExoPlayer> playerProvider;

  public FreeAudioPlaybackServiceHandler_Factory(Provider<ExoPlayer> playerProvider) {
    this.playerProvider = playerProvider;
  }

  @Override
  public FreeAudioPlaybackServiceHandler get() {
    return newInstance(playerProvider.get());
  }

  public static FreeAudioPlaybackServiceHandler_Factory create(
      Provider<ExoPlayer> playerProvider) {
    return new FreeAudioPlaybackServiceHandler_Factory(playerProvider);
  }

  /**
   * Direct construction path for callers that already hold a player.
   */
  public static FreeAudioPlaybackServiceHandler newInstance(ExoPlayer player) {
    return new FreeAudioPlaybackServiceHandler(player);
  }
}
