/*
 * Supplies a CoreDataStore by calling provideCoreDataStore on the DataStoreModule INSTANCE rather
 * than a constructor. get() resolves the PreferencesDataStore provider and passes the value to the
 * static provideCoreDataStore, which also checks the result for null.
 */
package dk.tv2.android.core.domain.utils.datastore;

import dk.tv2.android.core.common.datastore.PreferencesDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideCoreDataStoreFactory implements Factory<CoreDataStore> {
  private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

  public DataStoreModule_ProvideCoreDataStoreFactory(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public CoreDataStore get() {
    return provideCoreDataStore(preferencesDataStoreProvider.get());
  }

  public static DataStoreModule_ProvideCoreDataStoreFactory create(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    return new DataStoreModule_ProvideCoreDataStoreFactory(preferencesDataStoreProvider);
  }

  public static CoreDataStore provideCoreDataStore(PreferencesDataStore preferencesDataStore) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null CoreDataStore never reaches the caller. Any other result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideCoreDataStore(preferencesDataStore));
  }
}
