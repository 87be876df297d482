/*
 * Builds FrontpageViewModel instances for the Dagger graph from six providers: the front page use
 * case, the selected location controller, the ad repository, analytics, the developer mode
 * repository and the ad handler. create captures the providers. get then resolves all six in
 * constructor order and delegates to newInstance, which is the only place in this class that calls
 * the constructor.
 */
package dk.tv2.vejr.frontpage.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.ad.domain.repository.AdRepository;
import dk.tv2.android.core.ad.domain.util.AdHandler;
import dk.tv2.android.core.analytics.AnalyticsUtil;
import dk.tv2.android.core.login.domain.usecase.developerMode.DeveloperModeRepository;
import dk.tv2.vejr.core.usecase.FrontPageUseCase;
import dk.tv2.vejr.util.location.SelectedLocationController;

public final class FrontpageViewModel_Factory implements Factory<FrontpageViewModel> {
  private final Provider<FrontPageUseCase> frontPageUseCaseProvider;

  private final Provider<SelectedLocationController> selectedLocationControllerProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<DeveloperModeRepository> developerModeRepositoryProvider;

  private final Provider<AdHandler> adHandlerProvider;

  /**
   * Private, so callers go through create. The fields keep the providers rather than resolved
   * values, so nothing is fetched until get runs.
   */
  private FrontpageViewModel_Factory(Provider<FrontPageUseCase> frontPageUseCaseProvider,
      Provider<SelectedLocationController> selectedLocationControllerProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DeveloperModeRepository> developerModeRepositoryProvider,
      Provider<AdHandler> adHandlerProvider) {
    this.frontPageUseCaseProvider = frontPageUseCaseProvider;
    this.selectedLocationControllerProvider = selectedLocationControllerProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.developerModeRepositoryProvider = developerModeRepositoryProvider;
    this.adHandlerProvider = adHandlerProvider;
  }

  @Override
  public FrontpageViewModel get() {
    // Java evaluates the arguments left to right on each call, so if one provider throws, the
    // later providers are not asked and no view model is made.
    return newInstance(frontPageUseCaseProvider.get(), selectedLocationControllerProvider.get(), adRepositoryProvider.get(), analyticsUtilProvider.get(), developerModeRepositoryProvider.get(), adHandlerProvider.get());
  }

  public static FrontpageViewModel_Factory create(
      Provider<FrontPageUseCase> frontPageUseCaseProvider,
      Provider<SelectedLocationController> selectedLocationControllerProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DeveloperModeRepository> developerModeRepositoryProvider,
      Provider<AdHandler> adHandlerProvider) {
    return new FrontpageViewModel_Factory(frontPageUseCaseProvider, selectedLocationControllerProvider, adRepositoryProvider, analyticsUtilProvider, developerModeRepositoryProvider, adHandlerProvider);
  }

  /**
   * Static, so a view model can be built from dependencies that are already resolved. Arguments
   * pass by position, so this parameter order must follow the FrontpageViewModel constructor.
   */
  public static FrontpageViewModel newInstance(FrontPageUseCase frontPageUseCase,
      SelectedLocationController selectedLocationController, AdRepository adRepository,
      AnalyticsUtil analyticsUtil, DeveloperModeRepository developerModeRepository,
      AdHandler adHandler) {
    return new FrontpageViewModel(frontPageUseCase, selectedLocationController, adRepository, analyticsUtil, developerModeRepository, adHandler);
  }
}
