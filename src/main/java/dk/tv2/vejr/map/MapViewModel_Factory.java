/*
 * Builds MapViewModel objects from four dependencies: the selected-location controller, the
 * weather repository, a map overlay use case and a map ticker. create keeps one provider for each.
 * get resolves them in constructor order and passes them to newInstance, which calls the
 * MapViewModel constructor.
 */
package dk.tv2.vejr.map;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.vejr.core.usecase.MapOverlayUseCase;
import dk.tv2.vejr.core.usecase.WeatherRepository;
import dk.tv2.vejr.util.location.SelectedLocationController;
import dk.tv2.vejr.util.map.MapTicker;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<SelectedLocationController> selectedLocationControllerProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<MapOverlayUseCase> mapOverlayUseCaseProvider;

  private final Provider<MapTicker> tickerProvider;

  /**
   * Private, so create is the only way in; the providers are stored without being called.
   */
  private MapViewModel_Factory(
      Provider<SelectedLocationController> selectedLocationControllerProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<MapOverlayUseCase> mapOverlayUseCaseProvider, Provider<MapTicker> tickerProvider) {
    this.selectedLocationControllerProvider = selectedLocationControllerProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.mapOverlayUseCaseProvider = mapOverlayUseCaseProvider;
    this.tickerProvider = tickerProvider;
  }

  @Override
  public MapViewModel get() {
    // Every call resolves all four providers again and returns a new view model, and a provider
    // that throws stops construction.
    return newInstance(selectedLocationControllerProvider.get(), weatherRepositoryProvider.get(), mapOverlayUseCaseProvider.get(), tickerProvider.get());
  }

  public static MapViewModel_Factory create(
      Provider<SelectedLocationController> selectedLocationControllerProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<MapOverlayUseCase> mapOverlayUseCaseProvider, Provider<MapTicker> tickerProvider) {
    return new MapViewModel_Factory(selectedLocationControllerProvider, weatherRepositoryProvider, mapOverlayUseCaseProvider, tickerProvider);
  }

  /**
   * Usable directly with ready values. The arguments go to the constructor unchanged and without
   * null checks, in the order controller, repository, overlay use case, ticker.
   */
  public static MapViewModel newInstance(
      SelectedLocationController selectedLocationController, WeatherRepository weatherRepository,
      MapOverlayUseCase mapOverlayUseCase, MapTicker ticker) {
    return new MapViewModel(selectedLocationController, weatherRepository, mapOverlayUseCase, ticker);
  }
}
