/*
 * Builds DayForecastUseCase objects for Dagger from a weather repository provider and a selected
 * location controller provider, constructing a new use case on every get.
 */
package dk.tv2.vejr.core.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.vejr.util.location.SelectedLocationController;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DayForecastUseCase_Factory implements Factory<DayForecastUseCase> {
  private final Provider<WeatherRepository> repositoryProvider;

  private final Provider<SelectedLocationController> locationControllerProvider;

  private DayForecastUseCase_Factory(Provider<WeatherRepository> repositoryProvider,
      Provider<SelectedLocationController> locationControllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.locationControllerProvider = locationControllerProvider;
  }

  // Java evaluates arguments left to right, so the repository is fetched before the location
  // controller. Each call returns a new DayForecastUseCase.
  @Override
  public DayForecastUseCase get() {
    return newInstance(repositoryProvider.get(), locationControllerProvider.get());
  }

  public static DayForecastUseCase_Factory create(
      Provider<WeatherRepository> repositoryProvider,
      Provider<SelectedLocationController> locationControllerProvider) {
    return new DayForecastUseCase_Factory(repositoryProvider, locationControllerProvider);
  }

  // Builds the use case from ready values without touching any provider, for callers that already
  // hold both dependencies.
  public static DayForecastUseCase newInstance(WeatherRepository repository,
      SelectedLocationController locationController) {
    return new DayForecastUseCase(repository, locationController);
  }
}
