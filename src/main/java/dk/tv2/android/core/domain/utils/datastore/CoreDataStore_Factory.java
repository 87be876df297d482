/*
 * Builds a CoreDataStore directly through its constructor, using a PreferencesDataStore provider.
 * get() resolves the provider and passes the value to newInstance. The DataStoreModule factory in
 * the same package produces the same type through a module method instead.
 */
package dk.tv2.android.core.domain.utils.datastore;

import dk.tv2.android.core.common.datastore.PreferencesDataStore;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreDataStore_Factory implements Factory<CoreDataStore> {
  private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

  public CoreDataStore_Factory(Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public CoreDataStore get() {
    // Each call builds a separate CoreDataStore around whatever PreferencesDataStore the provider
    // returns.
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static CoreDataStore_Factory create(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    return new CoreDataStore_Factory(preferencesDataStoreProvider);
  }

  public static CoreDataStore newInstance(PreferencesDataStore preferencesDataStore) {
    return new CoreDataStore(preferencesDataStore);
  }
}
