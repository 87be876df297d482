/*
 * Builds RadarPushDataStore for Dagger: create() stores one PreferencesDataStore provider, and
 * get() asks it for a preferences store and hands that to newInstance(), which wraps it in a new
 * RadarPushDataStore.
 */
package dk.tv2.vejr.util.datastore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.common.datastore.PreferencesDataStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RadarPushDataStore_Factory implements Factory<RadarPushDataStore> {
  private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

  private RadarPushDataStore_Factory(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  // Returns a new RadarPushDataStore on every call; the preferences store inside is whatever the
  // provider yields.
  @Override
  public RadarPushDataStore get() {
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static RadarPushDataStore_Factory create(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    return new RadarPushDataStore_Factory(preferencesDataStoreProvider);
  }

  public static RadarPushDataStore newInstance(PreferencesDataStore preferencesDataStore) {
    return new RadarPushDataStore(preferencesDataStore);
  }
}
