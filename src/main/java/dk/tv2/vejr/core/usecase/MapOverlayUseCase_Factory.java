/*
 * Builds MapOverlayUseCase objects for Dagger from a WeatherApi provider, constructing a new use
 * case on every get.
 */
package dk.tv2.vejr.core.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.vejr.core.api.WeatherApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapOverlayUseCase_Factory implements Factory<MapOverlayUseCase> {
  private final Provider<WeatherApi> weatherApiProvider;

  private MapOverlayUseCase_Factory(Provider<WeatherApi> weatherApiProvider) {
    this.weatherApiProvider = weatherApiProvider;
  }

  @Override
  public MapOverlayUseCase get() {
    return newInstance(weatherApiProvider.get());
  }

  // Wraps the provider without calling it; the API is first requested when get runs.
  public static MapOverlayUseCase_Factory create(Provider<WeatherApi> weatherApiProvider) {
    return new MapOverlayUseCase_Factory(weatherApiProvider);
  }

  public static MapOverlayUseCase newInstance(WeatherApi weatherApi) {
    return new MapOverlayUseCase(weatherApi);
  }
}
