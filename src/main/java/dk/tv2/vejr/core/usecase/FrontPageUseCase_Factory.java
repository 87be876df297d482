/*
 * Builds FrontPageUseCase objects for Dagger from a WeatherRepository provider, with one new use
 * case per get call.
 */
package dk.tv2.vejr.core.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FrontPageUseCase_Factory implements Factory<FrontPageUseCase> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private FrontPageUseCase_Factory(Provider<WeatherRepository> weatherRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  // Fetches the repository afresh on each call and passes it to newInstance, so a provider that
  // throws makes get throw before any use case is built.
  @Override
  public FrontPageUseCase get() {
    return newInstance(weatherRepositoryProvider.get());
  }

  public static FrontPageUseCase_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new FrontPageUseCase_Factory(weatherRepositoryProvider);
  }

  public static FrontPageUseCase newInstance(WeatherRepository weatherRepository) {
    return new FrontPageUseCase(weatherRepository);
  }
}
