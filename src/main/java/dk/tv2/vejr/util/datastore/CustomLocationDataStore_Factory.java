/*
 * Builds CustomLocationDataStore for Dagger around one PreferencesDataStore: create() keeps the
 * provider, and each get() fetches a preferences store and passes it to newInstance(), which wraps
 * it in a new CustomLocationDataStore.
 */
package dk.tv2.vejr.util.datastore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.common.datastore.PreferencesDataStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomLocationDataStore_Factory implements Factory<CustomLocationDataStore> {
  private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

  private CustomLocationDataStore_Factory(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  // Makes a new data store object per call; the preferences store inside it is whatever its
  // provider returns.
  @Override
  public CustomLocationDataStore get() {
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static CustomLocationDataStore_Factory create(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    return new CustomLocationDataStore_Factory(preferencesDataStoreProvider);
  }

  public static CustomLocationDataStore newInstance(PreferencesDataStore preferencesDataStore) {
    return new CustomLocationDataStore(preferencesDataStore);
  }
}
