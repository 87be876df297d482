/*
 * Creates LocationSearchViewModel instances from four providers: a selected-location controller, a
 * location data store, a weather repository and a SavedStateHandle. create() captures the
 * providers once, and each get() pulls a value from every provider before building a new view
 * model. The instances therefore share whatever scoping the providers themselves apply.
 */
package dk.tv2.vejr.locations;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.vejr.core.usecase.WeatherRepository;
import dk.tv2.vejr.util.datastore.LocationDataStore;
import dk.tv2.vejr.util.location.SelectedLocationController;

public final class LocationSearchViewModel_Factory implements Factory<LocationSearchViewModel> {
  /**
   * The providers are held unresolved, so nothing is fetched until get() runs.
   */
  private final Provider<SelectedLocationController> locationControllerProvider;

  private final Provider<LocationDataStore> locationDataStoreProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private LocationSearchViewModel_Factory(
      Provider<SelectedLocationController> locationControllerProvider,
      Provider<LocationDataStore> locationDataStoreProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.locationControllerProvider = locationControllerProvider;
    this.locationDataStoreProvider = locationDataStoreProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LocationSearchViewModel get() {
    // The provider calls run left to right in constructor argument order, so a change to the view
    // model's constructor means reordering both this call and newInstance.
    return newInstance(locationControllerProvider.get(), locationDataStoreProvider.get(), weatherRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static LocationSearchViewModel_Factory create(
      Provider<SelectedLocationController> locationControllerProvider,
      Provider<LocationDataStore> locationDataStoreProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LocationSearchViewModel_Factory(locationControllerProvider, locationDataStoreProvider, weatherRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model without any
   * providers, for example with a SavedStateHandle they prepared themselves.
   */
  public static LocationSearchViewModel newInstance(
      SelectedLocationController locationController, LocationDataStore locationDataStore,
      WeatherRepository weatherRepository, SavedStateHandle savedStateHandle) {
    return new LocationSearchViewModel(locationController, locationDataStore, weatherRepository, savedStateHandle);
  }
}
