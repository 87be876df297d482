/*
 * Fills four fields of a MainActivity instance (loginUseCase, locationPermissionProvider,
 * analyticsUtil and weatherRepository) with values taken from the providers passed to create.
 * injectMembers fetches each value and assigns it through one static setter per field. Those
 * setters are public, so they can also be called directly with an explicit value. The target
 * fields must be visible from this package, because the setters write them directly.
 */
package dk.tv2.vejr.main;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import dagger.internal.Provider;

import dk.tv2.android.core.analytics.AnalyticsUtil;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;
import dk.tv2.vejr.core.usecase.WeatherRepository;
import dk.tv2.vejr.util.location.LocationPermissionProvider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<LocationPermissionProvider> locationPermissionProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private MainActivity_MembersInjector(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LocationPermissionProvider> locationPermissionProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.locationPermissionProvider = locationPermissionProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  /**
   * Returns the interface type, so callers only see injectMembers; the four providers are stored
   * as given and are not called until injection.
   */
  public static MembersInjector<MainActivity> create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LocationPermissionProvider> locationPermissionProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new MainActivity_MembersInjector(loginUseCaseProvider, locationPermissionProvider, analyticsUtilProvider, weatherRepositoryProvider);
  }

  /**
   * Requests a value from each provider in a fixed order, login use case first and weather
   * repository last, so a provider that throws leaves the later fields unset on the instance.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectLoginUseCase(instance, loginUseCaseProvider.get());
    injectLocationPermissionProvider(instance, locationPermissionProvider.get());
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectWeatherRepository(instance, weatherRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes; the setter overwrites any
   * value already there and does no null check.
   */
  @InjectedFieldSignature("dk.tv2.vejr.main.MainActivity.loginUseCase")
  public static void injectLoginUseCase(MainActivity instance, LoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }

  @InjectedFieldSignature("dk.tv2.vejr.main.MainActivity.locationPermissionProvider")
  public static void injectLocationPermissionProvider(MainActivity instance,
      LocationPermissionProvider locationPermissionProvider) {
    instance.locationPermissionProvider = locationPermissionProvider;
  }

  @InjectedFieldSignature("dk.tv2.vejr.main.MainActivity.analyticsUtil")
  public static void injectAnalyticsUtil(MainActivity instance, AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  @InjectedFieldSignature("dk.tv2.vejr.main.MainActivity.weatherRepository")
  public static void injectWeatherRepository(MainActivity instance,
      WeatherRepository weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }
}
