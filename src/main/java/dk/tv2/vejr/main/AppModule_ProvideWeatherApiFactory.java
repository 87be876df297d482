/*
 * create() returns one shared factory, and every get() goes through the static provideWeatherApi,
 * so each call yields a new WeatherApi unless a scope caches it.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.vejr.core.api.WeatherApi;

/**
 * Written by hand in the form Dagger gives it: stateless, shared through a lazily initialised
 * holder class.
 */
public final class AppModule_ProvideWeatherApiFactory implements Factory<WeatherApi> {
  @Override
  public WeatherApi get() {
    return provideWeatherApi();
  }

  public static AppModule_ProvideWeatherApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * AppModule.provideWeatherApi builds a fresh WeatherApi each time; checkNotNullFromProvides
   * throws a NullPointerException if the result is null.
   */
  public static WeatherApi provideWeatherApi() {
    // Guards against the module returning null for the push tag API.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWeatherApi());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideWeatherApiFactory INSTANCE = new AppModule_ProvideWeatherApiFactory();
  }
}
