/*
 * Fills the ten dependency fields of a VejretApplication from Dagger providers. create stores one
 * Provider per dependency in a new injector. injectMembers then asks each provider for a value and
 * hands it to the matching static inject method, which assigns it straight onto the application's
 * field. The static inject methods need no injector, so a single field can also be set by calling
 * one of them directly. Nothing is cached here: each injectMembers call asks every provider again.
 */
package dk.tv2.vejr;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import dagger.internal.Provider;

import dk.tv2.android.core.ad.domain.repository.AdRepository;
import dk.tv2.android.core.analytics.AnalyticsUtil;
import dk.tv2.android.core.domain.repository.configuration.ConfigurationRepository;
import dk.tv2.android.core.domain.repository.featureflag.FeatureFlagRepository;
import dk.tv2.android.core.domain.repository.serverendpoint.ServerEndpointRepository;
import dk.tv2.android.core.login.domain.data.datastore.UiModeDataStore;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;
import dk.tv2.android.core.push.domain.usecase.PushTagRepository;
import dk.tv2.vejr.util.airship.UrbanAirshipController;
import dk.tv2.vejr.util.airship.utils.AirshipNotificationProvider;

/**
 * The injector's only state is the ten providers fixed at construction, so one injector can fill
 * any number of instances; it keeps no record of which instances it has already filled.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VejretApplication_MembersInjector implements MembersInjector<VejretApplication> {
  // The provider fields are final and set only in the constructor, so the injector never swaps a
  // provider after creation.
  private final Provider<UrbanAirshipController> airshipControllerProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<ConfigurationRepository> appConfigurationRepositoryProvider;

  private final Provider<ServerEndpointRepository> serverEndpointRepositoryProvider;

  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  private final Provider<AirshipNotificationProvider> airshipNotificationProvider;

  private final Provider<PushTagRepository> pushTagRepositoryProvider;

  private final Provider<UiModeDataStore> uiModeDataStoreProvider;

  // Private, so create is the way to build one. The providers are stored without null checks, so a
  // null provider only fails later, with a NullPointerException when injectMembers calls get on
  // it.
  private VejretApplication_MembersInjector(
      Provider<UrbanAirshipController> airshipControllerProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ConfigurationRepository> appConfigurationRepositoryProvider,
      Provider<ServerEndpointRepository> serverEndpointRepositoryProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<AirshipNotificationProvider> airshipNotificationProvider,
      Provider<PushTagRepository> pushTagRepositoryProvider,
      Provider<UiModeDataStore> uiModeDataStoreProvider) {
    this.airshipControllerProvider = airshipControllerProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.appConfigurationRepositoryProvider = appConfigurationRepositoryProvider;
    this.serverEndpointRepositoryProvider = serverEndpointRepositoryProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.airshipNotificationProvider = airshipNotificationProvider;
    this.pushTagRepositoryProvider = pushTagRepositoryProvider;
    this.uiModeDataStoreProvider = uiModeDataStoreProvider;
  }

  // Calls get on each provider in a fixed order, airship controller first and UI mode data store
  // last, and assigns each result before fetching the next. If a provider throws, the fields
  // already assigned keep their new values and the later ones keep whatever they held. For
  // example, a failure in the fifth, the configuration repository, leaves the first four set. With
  // a null instance, the airship controller provider's get still runs before the first assignment
  // throws.
  @Override
  public void injectMembers(VejretApplication instance) {
    injectAirshipController(instance, airshipControllerProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectLoginUseCase(instance, loginUseCaseProvider.get());
    injectAdRepository(instance, adRepositoryProvider.get());
    injectAppConfigurationRepository(instance, appConfigurationRepositoryProvider.get());
    injectServerEndpointRepository(instance, serverEndpointRepositoryProvider.get());
    injectFeatureFlagRepository(instance, featureFlagRepositoryProvider.get());
    injectAirshipNotificationProvider(instance, airshipNotificationProvider.get());
    injectPushTagRepository(instance, pushTagRepositoryProvider.get());
    injectUiModeDataStore(instance, uiModeDataStoreProvider.get());
  }

  // Builds a new injector on every call and returns it typed as MembersInjector, so callers see
  // only injectMembers; whether the injected objects are shared is up to the providers passed in.
  public static MembersInjector<VejretApplication> create(
      Provider<UrbanAirshipController> airshipControllerProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<ConfigurationRepository> appConfigurationRepositoryProvider,
      Provider<ServerEndpointRepository> serverEndpointRepositoryProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<AirshipNotificationProvider> airshipNotificationProvider,
      Provider<PushTagRepository> pushTagRepositoryProvider,
      Provider<UiModeDataStore> uiModeDataStoreProvider) {
    return new VejretApplication_MembersInjector(airshipControllerProvider, analyticsUtilProvider, loginUseCaseProvider, adRepositoryProvider, appConfigurationRepositoryProvider, serverEndpointRepositoryProvider, featureFlagRepositoryProvider, airshipNotificationProvider, pushTagRepositoryProvider, uiModeDataStoreProvider);
  }

  // Each static inject method writes one field directly, so the target field on VejretApplication
  // must stay visible to this package. The annotation records the fully qualified field being
  // written. A null argument is stored as given.
  @InjectedFieldSignature("dk.tv2.vejr.VejretApplication.airshipController")
  public static void injectAirshipController(VejretApplication instance,
      UrbanAirshipController airshipController) {
    instance.airshipController = airshipController;
  }

  @InjectedFieldSignature("dk.tv2.vejr.VejretApplication.analyticsUtil")
  public static void injectAnalyticsUtil(VejretApplication instance, AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  @InjectedFieldSignature("dk.tv2.vejr.VejretApplication.loginUseCase")
  public static void injectLoginUseCase(VejretApplication instance, LoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }

  @InjectedFieldSignature("dk.tv2.vejr.VejretApplication.adRepository")
  public static void injectAdRepository(VejretApplication instance, AdRepository adRepository) {
    instance.adRepository = adRepository;
  }

  @InjectedFieldSignature("dk.tv2.vejr.VejretApplication.appConfigurationRepository")
  public static void injectAppConfigurationRepository(VejretApplication instance,
      ConfigurationRepository appConfigurationRepository) {
    instance.appConfigurationRepository = appConfigurationRepository;
  }

  @InjectedFieldSignature("dk.tv2.vejr.VejretApplication.serverEndpointRepository")
  public static void injectServerEndpointRepository(VejretApplication instance,
      ServerEndpointRepository serverEndpointRepository) {
    instance.serverEndpointRepository = serverEndpointRepository;
  }

  @InjectedFieldSignature("dk.tv2.vejr.VejretApplication.featureFlagRepository")
  public static void injectFeatureFlagRepository(VejretApplication instance,
      FeatureFlagRepository featureFlagRepository) {
    instance.featureFlagRepository = featureFlagRepository;
  }

  @InjectedFieldSignature("dk.tv2.vejr.VejretApplication.airshipNotificationProvider")
  public static void injectAirshipNotificationProvider(VejretApplication instance,
      AirshipNotificationProvider airshipNotificationProvider) {
    // The target field here shares its name with this injector's provider field: in injectMembers,
    // this.airshipNotificationProvider is the Provider, while instance.airshipNotificationProvider
    // here receives the object it supplied.
    instance.airshipNotificationProvider = airshipNotificationProvider;
  }

  @InjectedFieldSignature("dk.tv2.vejr.VejretApplication.pushTagRepository")
  public static void injectPushTagRepository(VejretApplication instance,
      PushTagRepository pushTagRepository) {
    instance.pushTagRepository = pushTagRepository;
  }

  @InjectedFieldSignature("dk.tv2.vejr.VejretApplication.uiModeDataStore")
  public static void injectUiModeDataStore(VejretApplication instance,
      UiModeDataStore uiModeDataStore) {
    // Last of the ten writes in injectMembers, so it is reached only after every earlier
    // provider's get has returned without throwing.
    instance.uiModeDataStore = uiModeDataStore;
  }
}
