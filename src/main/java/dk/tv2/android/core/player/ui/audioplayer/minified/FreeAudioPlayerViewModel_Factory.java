/*
 * Supplies FreeAudioPlayerViewModel instances for Dagger from one FreeAudioPlaybackServiceHandler
 * provider. create() wraps the provider. Each get() reads the provider and passes the handler
 * through newInstance to the view model's constructor.
 */
package dk.tv2.android.core.player.ui.audioplayer.minified;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackServiceHandler;

public final class FreeAudioPlayerViewModel_Factory implements Factory<FreeAudioPlayerViewModel> {
  private final Provider<FreeAudioPlaybackServiceHandler> serviceHandlerProvider;

  private FreeAudioPlayerViewModel_Factory(
      Provider<FreeAudioPlaybackServiceHandler> serviceHandlerProvider) {
    this.serviceHandlerProvider = serviceHandlerProvider;
  }

  @Override
  public FreeAudioPlayerViewModel get() {
    return newInstance(serviceHandlerProvider.get());
  }

  public static FreeAudioPlayerViewModel_Factory create(
      Provider<FreeAudioPlaybackServiceHandler> serviceHandlerProvider) {
    return new FreeAudioPlayerViewModel_Factory(serviceHandlerProvider);
  }

  /**
   * Can be called directly with a handler that is already at hand, skipping the provider.
   */
  public static FreeAudioPlayerViewModel newInstance(
      FreeAudioPlaybackServiceHandler serviceHandler) {
    return new FreeAudioPlayerViewModel(serviceHandler);
  }
}
