/*
 * Builds TeaserListViewModel objects entirely from injected dependencies, so unlike the reel list
 * factory it implements Factory with a no-argument get. create stores nine providers. get pulls
 * one value from each provider on every call, and newInstance passes them to the constructor in a
 * fixed order, so each get returns a new view model.
 */
package dk.tv2.android.core.editorial.ui.teaserlist;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.ad.domain.util.AdHandler;
import dk.tv2.android.core.common.network.AppEnvironment;
import dk.tv2.android.core.common.resolver.ViewResolverService;
import dk.tv2.android.core.common.util.device.DeviceSizeProvider;
import dk.tv2.android.core.editorial.domain.repository.reels.ReelsRepository;
import dk.tv2.android.core.editorial.domain.repository.teasers.TeaserRepository;
import dk.tv2.android.core.editorial.ui.resolver.CoreResolveBridge;
import dk.tv2.android.core.login.domain.usecase.developerMode.DeveloperModeRepository;
import dk.tv2.android.core.sport.domain.network.UllrSectionApi;

public final class TeaserListViewModel_Factory implements Factory<TeaserListViewModel> {
  /**
   * Nine providers, one per view model constructor parameter, declared in the same order as those
   * parameters.
   */
  private final Provider<AdHandler> adHandlerProvider;

  private final Provider<DeveloperModeRepository> developerModeRepositoryProvider;

  /**
   * Unlike the other fields, this name matches the dependency type's own name; it holds a Provider
   * of DeviceSizeProvider, not the dependency itself.
   */
  private final Provider<DeviceSizeProvider> deviceSizeProvider;

  private final Provider<CoreResolveBridge> resolveBridgeProvider;

  private final Provider<ReelsRepository> reelsRepositoryProvider;

  private final Provider<TeaserRepository> teaserRepositoryProvider;

  private final Provider<UllrSectionApi> ullrSectionApiProvider;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  private final Provider<ViewResolverService> viewResolverServiceProvider;

  /**
   * Private, so instances come only from create; the providers are stored as given, without null
   * checks.
   */
  private TeaserListViewModel_Factory(Provider<AdHandler> adHandlerProvider,
      Provider<DeveloperModeRepository> developerModeRepositoryProvider,
      Provider<DeviceSizeProvider> deviceSizeProvider,
      Provider<CoreResolveBridge> resolveBridgeProvider,
      Provider<ReelsRepository> reelsRepositoryProvider,
      Provider<TeaserRepository> teaserRepositoryProvider,
      Provider<UllrSectionApi> ullrSectionApiProvider,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<ViewResolverService> viewResolverServiceProvider) {
    this.adHandlerProvider = adHandlerProvider;
    this.developerModeRepositoryProvider = developerModeRepositoryProvider;
    this.deviceSizeProvider = deviceSizeProvider;
    this.resolveBridgeProvider = resolveBridgeProvider;
    this.reelsRepositoryProvider = reelsRepositoryProvider;
    this.teaserRepositoryProvider = teaserRepositoryProvider;
    this.ullrSectionApiProvider = ullrSectionApiProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
    this.viewResolverServiceProvider = viewResolverServiceProvider;
  }

  /**
   * Calls each provider's get once, in field order, so an unscoped binding yields a fresh object
   * for every new view model. If a provider throws, construction stops before the constructor
   * runs.
   */
  @Override
  public TeaserListViewModel get() {
    return newInstance(adHandlerProvider.get(), developerModeRepositoryProvider.get(), deviceSizeProvider.get(), resolveBridgeProvider.get(), reelsRepositoryProvider.get(), teaserRepositoryProvider.get(), ullrSectionApiProvider.get(), appEnvironmentProvider.get(), viewResolverServiceProvider.get());
  }

  /**
   * The sole way to build this factory, since the constructor is private.
   */
  public static TeaserListViewModel_Factory create(Provider<AdHandler> adHandlerProvider,
      Provider<DeveloperModeRepository> developerModeRepositoryProvider,
      Provider<DeviceSizeProvider> deviceSizeProvider,
      Provider<CoreResolveBridge> resolveBridgeProvider,
      Provider<ReelsRepository> reelsRepositoryProvider,
      Provider<TeaserRepository> teaserRepositoryProvider,
      Provider<UllrSectionApi> ullrSectionApiProvider,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<ViewResolverService> viewResolverServiceProvider) {
    return new TeaserListViewModel_Factory(adHandlerProvider, developerModeRepositoryProvider, deviceSizeProvider, resolveBridgeProvider, reelsRepositoryProvider, teaserRepositoryProvider, ullrSectionApiProvider, appEnvironmentProvider, viewResolverServiceProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can build the view model without
   * providers; its parameters must stay in step with both get and the TeaserListViewModel
   * constructor.
   */
  public static TeaserListViewModel newInstance(AdHandler adHandler,
      DeveloperModeRepository developerModeRepository, DeviceSizeProvider deviceSizeProvider,
      CoreResolveBridge resolveBridge, ReelsRepository reelsRepository,
      TeaserRepository teaserRepository, UllrSectionApi ullrSectionApi,
      AppEnvironment appEnvironment, ViewResolverService viewResolverService) {
    return new TeaserListViewModel(adHandler, developerModeRepository, deviceSizeProvider, resolveBridge, reelsRepository, teaserRepository, ullrSectionApi, appEnvironment, viewResolverService);
  }
}
