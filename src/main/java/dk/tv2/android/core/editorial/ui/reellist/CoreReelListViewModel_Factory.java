/*
 * Builds CoreReelListViewModel objects whose first three constructor arguments come from the
 * caller and whose other six come from Dagger providers. create stores the six providers. On every
 * call, get pulls a value from each provider and hands everything to newInstance, which calls the
 * constructor directly. The class does not implement Factory because its get takes arguments; the
 * assisted factory implementation calls it instead.
 */
package dk.tv2.android.core.editorial.ui.reellist;

import dagger.internal.Provider;

import dk.tv2.android.core.ad.domain.repository.AdRepository;
import dk.tv2.android.core.analytics.adobe.AdobeMediaUtil;
import dk.tv2.android.core.editorial.domain.repository.reels.ReelsRepository;
import dk.tv2.android.core.editorial.ui.resolver.CoreResolveBridge;
import dk.tv2.android.core.player.data.network.api.BrightcovePlaybackApi;
import dk.tv2.android.core.player.entity.CoreVideo;
import dk.tv2.android.core.player.entity.SharedPlayerConfiguration;

public final class CoreReelListViewModel_Factory {
  /**
   * Each provider is queried again on every get call, so whether two view models share a
   * dependency depends on the scope of the binding behind the provider.
   */
  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<AdobeMediaUtil> adobeMediaUtilProvider;

  private final Provider<BrightcovePlaybackApi> brightcovePlaybackApiProvider;

  private final Provider<CoreResolveBridge> coreResolveBridgeProvider;

  private final Provider<ReelsRepository> reelsRepositoryProvider;

  private final Provider<SharedPlayerConfiguration> sharedPlayerConfigurationProvider;

  /**
   * Private, so instances come only from create; the providers are stored as given, without null
   * checks.
   */
  private CoreReelListViewModel_Factory(Provider<AdRepository> adRepositoryProvider,
      Provider<AdobeMediaUtil> adobeMediaUtilProvider,
      Provider<BrightcovePlaybackApi> brightcovePlaybackApiProvider,
      Provider<CoreResolveBridge> coreResolveBridgeProvider,
      Provider<ReelsRepository> reelsRepositoryProvider,
      Provider<SharedPlayerConfiguration> sharedPlayerConfigurationProvider) {
    this.adRepositoryProvider = adRepositoryProvider;
    this.adobeMediaUtilProvider = adobeMediaUtilProvider;
    this.brightcovePlaybackApiProvider = brightcovePlaybackApiProvider;
    this.coreResolveBridgeProvider = coreResolveBridgeProvider;
    this.reelsRepositoryProvider = reelsRepositoryProvider;
    this.sharedPlayerConfigurationProvider = sharedPlayerConfigurationProvider;
  }

  /**
   * Caller values come first (reelVideo, reelId, dataContext), then one value from each provider
   * in field order, matching newInstance's parameters. If a provider throws, construction stops
   * before the constructor runs.
   */
  public CoreReelListViewModel get(CoreVideo reelVideo, String reelId, String dataContext) {
    return newInstance(reelVideo, reelId, dataContext, adRepositoryProvider.get(), adobeMediaUtilProvider.get(), brightcovePlaybackApiProvider.get(), coreResolveBridgeProvider.get(), reelsRepositoryProvider.get(), sharedPlayerConfigurationProvider.get());
  }

  public static CoreReelListViewModel_Factory create(Provider<AdRepository> adRepositoryProvider,
      Provider<AdobeMediaUtil> adobeMediaUtilProvider,
      Provider<BrightcovePlaybackApi> brightcovePlaybackApiProvider,
      Provider<CoreResolveBridge> coreResolveBridgeProvider,
      Provider<ReelsRepository> reelsRepositoryProvider,
      Provider<SharedPlayerConfiguration> sharedPlayerConfigurationProvider) {
    return new CoreReelListViewModel_Factory(adRepositoryProvider, adobeMediaUtilProvider, brightcovePlaybackApiProvider, coreResolveBridgeProvider, reelsRepositoryProvider, sharedPlayerConfigurationProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can build the view model without any
   * providers.
   */
  public static CoreReelListViewModel newInstance(CoreVideo reelVideo, String reelId,
      String dataContext, AdRepository adRepository, AdobeMediaUtil adobeMediaUtil,
      BrightcovePlaybackApi brightcovePlaybackApi, CoreResolveBridge coreResolveBridge,
      ReelsRepository reelsRepository, SharedPlayerConfiguration sharedPlayerConfiguration) {
    return new CoreReelListViewModel(reelVideo, reelId, dataContext, adRepository, adobeMediaUtil, brightcovePlaybackApi, coreResolveBridge, reelsRepository, sharedPlayerConfiguration);
  }
}
