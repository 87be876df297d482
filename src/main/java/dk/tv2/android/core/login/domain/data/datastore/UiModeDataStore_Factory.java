/*
 * Creates UiModeDataStore objects that wrap a PreferencesDataStore. Each get() resolves the
 * preferences store and constructs a new data store around it. The constructor is private, so
 * create is the way to wrap a provider.
 */
package dk.tv2.android.core.login.domain.data.datastore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.common.datastore.PreferencesDataStore;

public final class UiModeDataStore_Factory implements Factory<UiModeDataStore> {
  private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

  private UiModeDataStore_Factory(Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public UiModeDataStore get() {
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static UiModeDataStore_Factory create(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    return new UiModeDataStore_Factory(preferencesDataStoreProvider);
  }

  public static UiModeDataStore newInstance(PreferencesDataStore preferencesDataStore) {
    // Builds the store directly from a resolved PreferencesDataStore, without going through any
    // provider.
    return new UiModeDataStore(preferencesDataStore);
  }
}
