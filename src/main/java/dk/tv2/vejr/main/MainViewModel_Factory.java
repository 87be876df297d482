/*
 * Builds MainViewModel objects from nine dependencies: a push tag repository, morning and radar
 * push data stores, the weather repository, the selected-location controller, an onboarding data
 * store, a feature flag repository, a resolve bridge and the login use case. create stores one
 * provider per dependency. get asks each provider for a value and hands all nine to newInstance,
 * which calls the MainViewModel constructor. newInstance is public and static, so a view model can
 * also be built from values already in hand, without any providers.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.domain.repository.featureflag.FeatureFlagRepository;
import dk.tv2.android.core.editorial.ui.resolver.CoreResolveBridge;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;
import dk.tv2.android.core.push.domain.usecase.PushTagRepository;
import dk.tv2.vejr.core.usecase.WeatherRepository;
import dk.tv2.vejr.util.datastore.MorningPushDataStore;
import dk.tv2.vejr.util.datastore.OnboardingDataStore;
import dk.tv2.vejr.util.datastore.RadarPushDataStore;
import dk.tv2.vejr.util.location.SelectedLocationController;

/**
 * As a Factory it hands out a MainViewModel on each get call rather than holding one.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<PushTagRepository> pushTagRepositoryProvider;

  private final Provider<MorningPushDataStore> morningPushDataStoreProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<SelectedLocationController> selectedLocationControllerProvider;

  private final Provider<RadarPushDataStore> radarPushDataStoreProvider;

  private final Provider<OnboardingDataStore> onboardingDataStoreProvider;

  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  private final Provider<CoreResolveBridge> resolveBridgeProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  /**
   * Private, so instances come only through create, which passes the providers straight through in
   * the same order as the fields.
   */
  private MainViewModel_Factory(Provider<PushTagRepository> pushTagRepositoryProvider,
      Provider<MorningPushDataStore> morningPushDataStoreProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<SelectedLocationController> selectedLocationControllerProvider,
      Provider<RadarPushDataStore> radarPushDataStoreProvider,
      Provider<OnboardingDataStore> onboardingDataStoreProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<CoreResolveBridge> resolveBridgeProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    this.pushTagRepositoryProvider = pushTagRepositoryProvider;
    this.morningPushDataStoreProvider = morningPushDataStoreProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.selectedLocationControllerProvider = selectedLocationControllerProvider;
    this.radarPushDataStoreProvider = radarPushDataStoreProvider;
    this.onboardingDataStoreProvider = onboardingDataStoreProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.resolveBridgeProvider = resolveBridgeProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments are fetched left to right in the constructor's parameter order. Each call yields a
    // new view model, and nothing is kept between calls. If any provider throws, the values
    // already fetched are discarded and no view model is built.
    return newInstance(pushTagRepositoryProvider.get(), morningPushDataStoreProvider.get(), weatherRepositoryProvider.get(), selectedLocationControllerProvider.get(), radarPushDataStoreProvider.get(), onboardingDataStoreProvider.get(), featureFlagRepositoryProvider.get(), resolveBridgeProvider.get(), loginUseCaseProvider.get());
  }

  /**
   * All nine parameter types differ, so a misordered call fails to compile rather than silently
   * wiring one dependency into another's slot.
   */
  public static MainViewModel_Factory create(
      Provider<PushTagRepository> pushTagRepositoryProvider,
      Provider<MorningPushDataStore> morningPushDataStoreProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<SelectedLocationController> selectedLocationControllerProvider,
      Provider<RadarPushDataStore> radarPushDataStoreProvider,
      Provider<OnboardingDataStore> onboardingDataStoreProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<CoreResolveBridge> resolveBridgeProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    return new MainViewModel_Factory(pushTagRepositoryProvider, morningPushDataStoreProvider, weatherRepositoryProvider, selectedLocationControllerProvider, radarPushDataStoreProvider, onboardingDataStoreProvider, featureFlagRepositoryProvider, resolveBridgeProvider, loginUseCaseProvider);
  }

  /**
   * Takes resolved values rather than providers and makes no null checks, so any null reaches the
   * MainViewModel constructor as is.
   */
  public static MainViewModel newInstance(PushTagRepository pushTagRepository,
      MorningPushDataStore morningPushDataStore, WeatherRepository weatherRepository,
      SelectedLocationController selectedLocationController,
      RadarPushDataStore radarPushDataStore, OnboardingDataStore onboardingDataStore,
      FeatureFlagRepository featureFlagRepository, CoreResolveBridge resolveBridge,
      LoginUseCase loginUseCase) {
    return new MainViewModel(pushTagRepository, morningPushDataStore, weatherRepository, selectedLocationController, radarPushDataStore, onboardingDataStore, featureFlagRepository, resolveBridge, loginUseCase);
  }
}
