/*
 * Hands Dagger a WeatherWidgetApi built by the held module; get() and the static
 * provideWeatherWidgetApi both end in the module's own provider method.
 */
package dk.tv2.vejr.widget.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.vejr.widget.domain.network.WeatherWidgetApi;

public final class WeatherWidgetModule_ProvideWeatherWidgetApiFactory implements Factory<WeatherWidgetApi> {
  private final WeatherWidgetModule module;

  private WeatherWidgetModule_ProvideWeatherWidgetApiFactory(WeatherWidgetModule module) {
    this.module = module;
  }

  @Override
  public WeatherWidgetApi get() {
    return provideWeatherWidgetApi(module);
  }

  public static WeatherWidgetModule_ProvideWeatherWidgetApiFactory create(
      WeatherWidgetModule module) {
    return new WeatherWidgetModule_ProvideWeatherWidgetApiFactory(module);
  }

  public static WeatherWidgetApi provideWeatherWidgetApi(WeatherWidgetModule instance) {
    // The module's result goes through checkNotNullFromProvides, which throws rather than let a
    // null API be returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherWidgetApi());
  }
}
