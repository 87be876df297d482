/*
 * Builds VideoPlayerViewModel from an AdobeHelper and a BrightcovePlaybackService taken from
 * injected providers. get resolves both providers on every call and forwards them to newInstance,
 * the only place the view model constructor is called. Any change to that constructor's parameters
 * has to be reflected in get, create and newInstance alike.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.data.network.api.video.BrightcovePlaybackService;
import dk.tv2.android.core.domain.utils.AdobeHelper;

import javax.inject.Provider;

public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  private final Provider<AdobeHelper> adobeHelperProvider;

  private final Provider<BrightcovePlaybackService> brightcovePlaybackServiceProvider;

  public VideoPlayerViewModel_Factory(Provider<AdobeHelper> adobeHelperProvider,
      Provider<BrightcovePlaybackService> brightcovePlaybackServiceProvider) {
    // Holding providers rather than values defers creating the helper and service until a view
    // model is actually requested.
    this.adobeHelperProvider = adobeHelperProvider;
    this.brightcovePlaybackServiceProvider = brightcovePlaybackServiceProvider;
  }

  @Override
  public VideoPlayerViewModel get() {
    // The argument order, helper then playback service, must match the VideoPlayerViewModel
    // constructor; each call produces a new instance.
    return newInstance(adobeHelperProvider.get(), brightcovePlaybackServiceProvider.get());
  }

  public static VideoPlayerViewModel_Factory create(Provider<AdobeHelper> adobeHelperProvider,
      Provider<BrightcovePlaybackService> brightcovePlaybackServiceProvider) {
    return new VideoPlayerViewModel_Factory(adobeHelperProvider, brightcovePlaybackServiceProvider);
  }

  public static VideoPlayerViewModel newInstance(AdobeHelper adobeHelper,
      BrightcovePlaybackService brightcovePlaybackService) {
    return new VideoPlayerViewModel(adobeHelper, brightcovePlaybackService);
  }
}
