/*
 * Supplies TDFRadioPlaybackServiceHandler instances for Dagger from a single ExoPlayer provider.
 * create() wraps the provider. Each get() reads the provider and hands the player to newInstance,
 * which calls the handler's constructor.
 */
package dk.tv2.android.core.player.service.tdfradio;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TDFRadioPlaybackServiceHandler_Factory implements Factory<TDFRadioPlaybackServiceHandler> {
  private final Provider<ExoPlayer> playerProvider;

  private TDFRadioPlaybackServiceHandler_Factory(Provider<ExoPlayer> playerProvider) {
    this.playerProvider = playerProvider;
  }

  @Override
  public TDFRadioPlaybackServiceHandler get() {
    return newInstance(playerProvider.get());
  }

  public static TDFRadioPlaybackServiceHandler_Factory create(Provider<ExoPlayer> playerProvider) {
    return new TDFRadioPlaybackServiceHandler_Factory(playerProvider);
  }

  /**
   * Can be called directly with a player that is already at hand, skipping the provider.
   */
  public static TDFRadioPlaybackServiceHandler newInstance(ExoPlayer player) {
    return new TDFRadioPlaybackServiceHandler(player);
  }
}
