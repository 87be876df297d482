/*
 * Builds ReelListViewModel objects for Dagger from three held providers: ReelsRepository,
 * BrightcovePlaybackService and AdobeHelper. The constructor and create() only store the
 * providers, and nothing is resolved until get() fetches all three and passes them to
 * newInstance() in the view model constructor's order. newInstance() can also be called directly
 * when the three dependencies already exist.
 */
package dk.tv2.android.core.ui.reellist;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.data.network.api.video.BrightcovePlaybackService;
import dk.tv2.android.core.domain.usecase.reels.ReelsRepository;
import dk.tv2.android.core.domain.utils.AdobeHelper;

import javax.inject.Provider;

public final class ReelListViewModel_Factory implements Factory<ReelListViewModel> {
  private final Provider<ReelsRepository> reelsRepositoryProvider;

  private final Provider<BrightcovePlaybackService> brightcovePlaybackServiceProvider;

  private final Provider<AdobeHelper> adobeHelperProvider;

  public ReelListViewModel_Factory(Provider<ReelsRepository> reelsRepositoryProvider,
      Provider<BrightcovePlaybackService> brightcovePlaybackServiceProvider,
      Provider<AdobeHelper> adobeHelperProvider) {
    this.reelsRepositoryProvider = reelsRepositoryProvider;
    this.brightcovePlaybackServiceProvider = brightcovePlaybackServiceProvider;
    this.adobeHelperProvider = adobeHelperProvider;
  }

  @Override
  public ReelListViewModel get() {
    // Left-to-right evaluation queries the reels, playback and helper providers in that order on
    // each call, and each call constructs a new view model.
    return newInstance(reelsRepositoryProvider.get(), brightcovePlaybackServiceProvider.get(), adobeHelperProvider.get());
  }

  public static ReelListViewModel_Factory create(Provider<ReelsRepository> reelsRepositoryProvider,
      Provider<BrightcovePlaybackService> brightcovePlaybackServiceProvider,
      Provider<AdobeHelper> adobeHelperProvider) {
    return new ReelListViewModel_Factory(reelsRepositoryProvider, brightcovePlaybackServiceProvider, adobeHelperProvider);
  }

  public static ReelListViewModel newInstance(ReelsRepository reelsRepository,
      BrightcovePlaybackService brightcovePlaybackService, AdobeHelper adobeHelper) {
    return new ReelListViewModel(reelsRepository, brightcovePlaybackService, adobeHelper);
  }
}
