/*
 * Builds AirshipNotificationProvider for Dagger from three providers: the morning push store, the
 * radar push store and the weather repository. create() stores them in a private instance, and
 * get() draws one value from each, left to right in constructor order, and passes them to
 * newInstance(), which alone calls the constructor.
 */
package dk.tv2.vejr.util.airship.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.vejr.core.usecase.WeatherRepository;
import dk.tv2.vejr.util.datastore.MorningPushDataStore;
import dk.tv2.vejr.util.datastore.RadarPushDataStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AirshipNotificationProvider_Factory implements Factory<AirshipNotificationProvider> {
  private final Provider<MorningPushDataStore> morningPushDataStoreProvider;

  private final Provider<RadarPushDataStore> radarPushDataStoreProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  // Private so create() is the only way in; providers are kept without null checks, so a null one
  // only fails once get() runs.
  private AirshipNotificationProvider_Factory(
      Provider<MorningPushDataStore> morningPushDataStoreProvider,
      Provider<RadarPushDataStore> radarPushDataStoreProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    this.morningPushDataStoreProvider = morningPushDataStoreProvider;
    this.radarPushDataStoreProvider = radarPushDataStoreProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public AirshipNotificationProvider get() {
    return newInstance(morningPushDataStoreProvider.get(), radarPushDataStoreProvider.get(), weatherRepositoryProvider.get());
  }

  public static AirshipNotificationProvider_Factory create(
      Provider<MorningPushDataStore> morningPushDataStoreProvider,
      Provider<RadarPushDataStore> radarPushDataStoreProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new AirshipNotificationProvider_Factory(morningPushDataStoreProvider, radarPushDataStoreProvider, weatherRepositoryProvider);
  }

  // Takes ready dependencies directly, for callers that do not go through the providers.
  public static AirshipNotificationProvider newInstance(MorningPushDataStore morningPushDataStore,
      RadarPushDataStore radarPushDataStore, WeatherRepository weatherRepository) {
    return new AirshipNotificationProvider(morningPushDataStore, radarPushDataStore, weatherRepository);
  }
}
