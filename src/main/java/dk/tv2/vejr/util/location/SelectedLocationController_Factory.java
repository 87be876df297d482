/*
 * Dagger factory for SelectedLocationController, which depends on the four location and
 * notification data stores and the weather repository. create() captures one provider per
 * dependency. get() calls each provider and hands the results to newInstance, which is the single
 * place that calls the controller's constructor. Nothing is cached here; whether two controllers
 * share a data store depends on how that store's own binding is scoped.
 */
package dk.tv2.vejr.util.location;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dk.tv2.vejr.core.usecase.WeatherRepository;
import dk.tv2.vejr.util.datastore.CustomLocationDataStore;
import dk.tv2.vejr.util.datastore.LocationDataStore;
import dk.tv2.vejr.util.datastore.MorningPushDataStore;
import dk.tv2.vejr.util.datastore.RadarPushDataStore;

/**
 * Written by hand in the form Dagger gives it: builds a new SelectedLocationController on every get(), reading each
 * provider in constructor order.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectedLocationController_Factory implements Factory<SelectedLocationController> {
  // Providers are held rather than instances, so each get() asks for its dependencies afresh.
  private final Provider<LocationDataStore> locationDataStoreProvider;

  private final Provider<RadarPushDataStore> radarPushDataStoreProvider;

  private final Provider<MorningPushDataStore> morningPushDataStoreProvider;

  private final Provider<CustomLocationDataStore> customLocationDataStoreProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  // Reached only through create().
  private SelectedLocationController_Factory(Provider<LocationDataStore> locationDataStoreProvider,
      Provider<RadarPushDataStore> radarPushDataStoreProvider,
      Provider<MorningPushDataStore> morningPushDataStoreProvider,
      Provider<CustomLocationDataStore> customLocationDataStoreProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    this.locationDataStoreProvider = locationDataStoreProvider;
    this.radarPushDataStoreProvider = radarPushDataStoreProvider;
    this.morningPushDataStoreProvider = morningPushDataStoreProvider;
    this.customLocationDataStoreProvider = customLocationDataStoreProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public SelectedLocationController get() {
    // The five calls run left to right in the controller's constructor order: location, radar
    // push, morning push, custom locations, then the repository. A provider that throws stops the
    // build before the controller exists.
    return newInstance(locationDataStoreProvider.get(), radarPushDataStoreProvider.get(), morningPushDataStoreProvider.get(), customLocationDataStoreProvider.get(), weatherRepositoryProvider.get());
  }

  public static SelectedLocationController_Factory create(Provider<LocationDataStore> locationDataStoreProvider,
      Provider<RadarPushDataStore> radarPushDataStoreProvider,
      Provider<MorningPushDataStore> morningPushDataStoreProvider,
      Provider<CustomLocationDataStore> customLocationDataStoreProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    // Each call makes a new factory that holds only the providers passed in.
    return new SelectedLocationController_Factory(locationDataStoreProvider, radarPushDataStoreProvider, morningPushDataStoreProvider, customLocationDataStoreProvider, weatherRepositoryProvider);
  }

  public static SelectedLocationController newInstance(LocationDataStore locationDataStore, RadarPushDataStore radarPushDataStore, MorningPushDataStore morningPushDataStore, CustomLocationDataStore customLocationDataStore, WeatherRepository weatherRepository) {
    // A change to the controller's constructor means changing this argument list, the fields and
    // create() together.
    return new SelectedLocationController(locationDataStore, radarPushDataStore, morningPushDataStore, customLocationDataStore, weatherRepository);
  }
}
