/*
 * Builds LocationDataStore for Dagger: create() stores one PreferencesDataStore provider, and
 * get() asks it for a preferences store and hands that to newInstance(), the single place the
 * LocationDataStore constructor is called.
 */
package dk.tv2.vejr.util.datastore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.common.datastore.PreferencesDataStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationDataStore_Factory implements Factory<LocationDataStore> {
  private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

  private LocationDataStore_Factory(Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  // Every call returns a new LocationDataStore; a null provider from create() fails here, not at
  // creation.
  @Override
  public LocationDataStore get() {
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static LocationDataStore_Factory create(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    return new LocationDataStore_Factory(preferencesDataStoreProvider);
  }

  public static LocationDataStore newInstance(PreferencesDataStore preferencesDataStore) {
    return new LocationDataStore(preferencesDataStore);
  }
}
