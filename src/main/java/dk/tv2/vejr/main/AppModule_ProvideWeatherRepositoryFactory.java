/*
 * Supplies WeatherRepository instances to the Dagger graph: it takes a WeatherApi and an
 * AppEnvironment from their providers and passes them to AppModule's provideWeatherRepository,
 * rejecting a null result.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.core.common.network.AppEnvironment;
import dk.tv2.vejr.core.api.WeatherApi;
import dk.tv2.vejr.core.usecase.WeatherRepository;

public final class AppModule_ProvideWeatherRepositoryFactory implements Factory<WeatherRepository> {
  private final Provider<WeatherApi> weatherApiProvider;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  private AppModule_ProvideWeatherRepositoryFactory(Provider<WeatherApi> weatherApiProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    this.weatherApiProvider = weatherApiProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public WeatherRepository get() {
    // Each call queries both providers afresh and builds a new result through AppModule, because
    // this method caches nothing itself.
    return provideWeatherRepository(weatherApiProvider.get(), appEnvironmentProvider.get());
  }

  public static AppModule_ProvideWeatherRepositoryFactory create(
      Provider<WeatherApi> weatherApiProvider, Provider<AppEnvironment> appEnvironmentProvider) {
    return new AppModule_ProvideWeatherRepositoryFactory(weatherApiProvider, appEnvironmentProvider);
  }

  public static WeatherRepository provideWeatherRepository(WeatherApi weatherApi,
      AppEnvironment appEnvironment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWeatherRepository(weatherApi, appEnvironment));
  }
}
