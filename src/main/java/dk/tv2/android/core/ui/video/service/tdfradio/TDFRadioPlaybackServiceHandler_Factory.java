/*
 * Builds TDFRadioPlaybackServiceHandler objects from an ExoPlayer provider, resolving the provider
 * only inside get so each call returns a new handler built by newInstance.
 */
package dk.tv2.android.core.ui.video.service.tdfradio;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TDFRadioPlaybackServiceHandler_Factory implements Factory<TDFRadioPlaybackServiceHandler> {
  private final Provider<ExoPlayer> playerProvider;

  public TDFRadioPlaybackServiceHandler_Factory(Provider<ExoPlayer> playerProvider) {
    this.playerProvider = playerProvider;
  }

  @Override
  public TDFRadioPlaybackServiceHandler get() {
    return newInstance(playerProvider.get());
  }

  /**
   * Same as the public constructor; it stores the provider without calling it.
   */
  public static TDFRadioPlaybackServiceHandler_Factory create(Provider<ExoPlayer> playerProvider) {
    return new TDFRadioPlaybackServiceHandler_Factory(playerProvider);
  }

  public static TDFRadioPlaybackServiceHandler newInstance(ExoPlayer player) {
    return new TDFRadioPlaybackServiceHandler(player);
  }
}
