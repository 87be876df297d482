/*
 * Builds EnergyPricingUseCase objects for Dagger from a WeatherApi provider, with one new use case
 * per get call.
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
public final class EnergyPricingUseCase_Factory implements Factory<EnergyPricingUseCase> {
  private final Provider<WeatherApi> apiProvider;

  private EnergyPricingUseCase_Factory(Provider<WeatherApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  // Asks the provider for the API on each call and wraps it in a new use case; whether the API
  // object is shared between use cases depends on the provider.
  @Override
  public EnergyPricingUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static EnergyPricingUseCase_Factory create(Provider<WeatherApi> apiProvider) {
    return new EnergyPricingUseCase_Factory(apiProvider);
  }

  public static EnergyPricingUseCase newInstance(WeatherApi api) {
    return new EnergyPricingUseCase(api);
  }
}
