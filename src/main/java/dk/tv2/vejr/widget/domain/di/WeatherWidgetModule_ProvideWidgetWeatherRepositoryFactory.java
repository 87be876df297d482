/*
 * Builds a WeatherWidgetRepository for Dagger from the held module and a WeatherWidgetApi
 * provider. Each get() first pulls an API from that provider, then passes it to the module's
 * provideWidgetWeatherRepository, whose result is null-checked before it is returned.
 */
package dk.tv2.vejr.widget.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.vejr.widget.domain.network.WeatherWidgetApi;
import dk.tv2.vejr.widget.ui.WeatherWidgetRepository;

public final class WeatherWidgetModule_ProvideWidgetWeatherRepositoryFactory implements Factory<WeatherWidgetRepository> {
  private final WeatherWidgetModule module;

  private final Provider<WeatherWidgetApi> weatherWidgetApiProvider;

  private WeatherWidgetModule_ProvideWidgetWeatherRepositoryFactory(WeatherWidgetModule module,
      Provider<WeatherWidgetApi> weatherWidgetApiProvider) {
    this.module = module;
    this.weatherWidgetApiProvider = weatherWidgetApiProvider;
  }

  @Override
  public WeatherWidgetRepository get() {
    // The API is fetched on every call, so whether repositories share one API instance depends on
    // the provider's own scoping, not on this factory.
    return provideWidgetWeatherRepository(module, weatherWidgetApiProvider.get());
  }

  public static WeatherWidgetModule_ProvideWidgetWeatherRepositoryFactory create(
      WeatherWidgetModule module, Provider<WeatherWidgetApi> weatherWidgetApiProvider) {
    return new WeatherWidgetModule_ProvideWidgetWeatherRepositoryFactory(module, weatherWidgetApiProvider);
  }

  public static WeatherWidgetRepository provideWidgetWeatherRepository(WeatherWidgetModule instance,
      WeatherWidgetApi weatherWidgetApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetWeatherRepository(weatherWidgetApi));
  }
}
