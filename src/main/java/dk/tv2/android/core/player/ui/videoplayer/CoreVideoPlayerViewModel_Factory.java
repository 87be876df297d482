/*
 * Builds CoreVideoPlayerViewModel instances from two values known only at call time, a CoreVideo
 * and a PlayerConfiguration, plus five dependencies drawn from the Dagger graph. The class does
 * not implement Factory, because its get takes arguments; the FactoryImpl class calls get on the
 * caller's behalf. Each call to get reads all five providers again and passes everything to
 * newInstance in constructor order, with the two call-time values first.
 */
package dk.tv2.android.core.player.ui.videoplayer;

import dagger.internal.Provider;

import dk.tv2.android.core.ad.domain.repository.AdRepository;
import dk.tv2.android.core.analytics.adobe.AdobeMediaUtil;
import dk.tv2.android.core.common.network.AppEnvironment;
import dk.tv2.android.core.player.data.network.api.BrightcovePlaybackApi;
import dk.tv2.android.core.player.entity.CoreVideo;
import dk.tv2.android.core.player.entity.PlayerConfiguration;
import dk.tv2.android.core.player.entity.SharedPlayerConfiguration;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreVideoPlayerViewModel_Factory {
  // The five providers are read lazily, on each get rather than here, so a dependency that the
  // graph does not cache is resolved again for every view model.
  private final Provider<AdobeMediaUtil> adobeMediaUtilProvider;

  private final Provider<SharedPlayerConfiguration> sharedPlayerConfigurationProvider;

  private final Provider<BrightcovePlaybackApi> brightcovePlaybackApiProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  // The constructor only stores the providers and resolves nothing, so building the factory
  // triggers none of the five dependencies.
  private CoreVideoPlayerViewModel_Factory(Provider<AdobeMediaUtil> adobeMediaUtilProvider,
      Provider<SharedPlayerConfiguration> sharedPlayerConfigurationProvider,
      Provider<BrightcovePlaybackApi> brightcovePlaybackApiProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    this.adobeMediaUtilProvider = adobeMediaUtilProvider;
    this.sharedPlayerConfigurationProvider = sharedPlayerConfigurationProvider;
    this.brightcovePlaybackApiProvider = brightcovePlaybackApiProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  // Nothing is cached between calls, so two calls with the same coreVideo still produce two
  // separate view models. The providers are read in field order before the constructor runs.
  public CoreVideoPlayerViewModel get(CoreVideo coreVideo,
      PlayerConfiguration playerConfiguration) {
    return newInstance(coreVideo, playerConfiguration, adobeMediaUtilProvider.get(), sharedPlayerConfigurationProvider.get(), brightcovePlaybackApiProvider.get(), adRepositoryProvider.get(), appEnvironmentProvider.get());
  }

  // The constructor is private, so this is the only way to build the factory. The five providers
  // must be given in the order in which the constructor stores them.
  public static CoreVideoPlayerViewModel_Factory create(
      Provider<AdobeMediaUtil> adobeMediaUtilProvider,
      Provider<SharedPlayerConfiguration> sharedPlayerConfigurationProvider,
      Provider<BrightcovePlaybackApi> brightcovePlaybackApiProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    return new CoreVideoPlayerViewModel_Factory(adobeMediaUtilProvider, sharedPlayerConfigurationProvider, brightcovePlaybackApiProvider, adRepositoryProvider, appEnvironmentProvider);
  }

  // Can be called directly when all seven values are already at hand, skipping the providers. The
  // argument order matches the view model's constructor.
  public static CoreVideoPlayerViewModel newInstance(CoreVideo coreVideo,
      PlayerConfiguration playerConfiguration, AdobeMediaUtil adobeMediaUtil,
      SharedPlayerConfiguration sharedPlayerConfiguration,
      BrightcovePlaybackApi brightcovePlaybackApi, AdRepository adRepository,
      AppEnvironment appEnvironment) {
    return new CoreVideoPlayerViewModel(coreVideo, playerConfiguration, adobeMediaUtil, sharedPlayerConfiguration, brightcovePlaybackApi, adRepository, appEnvironment);
  }
}
