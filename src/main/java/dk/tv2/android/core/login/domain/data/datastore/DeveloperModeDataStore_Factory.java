/*
 * Creates DeveloperModeDataStore objects that wrap a PreferencesDataStore. Each get() resolves the
 * preferences store and constructs a new data store around it. The constructor is private, so
 * create is the way to wrap a provider.
 */
package dk.tv2.android.core.login.domain.data.datastore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.common.datastore.PreferencesDataStore;

public final class DeveloperModeDataStore_Factory implements Factory<DeveloperModeDataStore> {
  private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

  private DeveloperModeDataStore_Factory(Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public DeveloperModeDataStore get() {
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static DeveloperModeDataStore_Factory create(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    return new DeveloperModeDataStore_Factory(preferencesDataStoreProvider);
  }

  public static DeveloperModeDataStore newInstance(PreferencesDataStore preferencesDataStore) {
    // Builds the store from a PreferencesDataStore that is already resolved, bypassing the
    // provider entirely.
    return new DeveloperModeDataStore(preferencesDataStore);
  }
}
