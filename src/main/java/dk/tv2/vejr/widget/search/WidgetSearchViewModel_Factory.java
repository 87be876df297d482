/*
 * Creates WidgetSearchViewModel instances for Dagger from three providers: the selected-location
 * controller, the location data store and the weather repository. Every get() asks each provider
 * for its current value and builds a new view model through newInstance, so no view model is
 * cached here; newInstance also lets callers build one directly from ready-made dependencies.
 */
package dk.tv2.vejr.widget.search;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.vejr.core.usecase.WeatherRepository;
import dk.tv2.vejr.util.datastore.LocationDataStore;
import dk.tv2.vejr.util.location.SelectedLocationController;

public final class WidgetSearchViewModel_Factory implements Factory<WidgetSearchViewModel> {
  private final Provider<SelectedLocationController> locationControllerProvider;

  private final Provider<LocationDataStore> locationDataStoreProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private WidgetSearchViewModel_Factory(
      Provider<SelectedLocationController> locationControllerProvider,
      Provider<LocationDataStore> locationDataStoreProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    this.locationControllerProvider = locationControllerProvider;
    this.locationDataStoreProvider = locationDataStoreProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public WidgetSearchViewModel get() {
    // The providers are read in the order the view model's constructor expects: controller, data
    // store, then repository.
    return newInstance(locationControllerProvider.get(), locationDataStoreProvider.get(), weatherRepositoryProvider.get());
  }

  public static WidgetSearchViewModel_Factory create(
      Provider<SelectedLocationController> locationControllerProvider,
      Provider<LocationDataStore> locationDataStoreProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    // Only stores the providers; none of them is invoked until get() is called.
    return new WidgetSearchViewModel_Factory(locationControllerProvider, locationDataStoreProvider, weatherRepositoryProvider);
  }

  public static WidgetSearchViewModel newInstance(SelectedLocationController locationController,
      LocationDataStore locationDataStore, WeatherRepository weatherRepository) {
    return new WidgetSearchViewModel(locationController, locationDataStore, weatherRepository);
  }
}
