/*
 * Builds MorningPushDataStore for Dagger: create() stores one PreferencesDataStore provider, and
 * each get() asks it for a preferences store and wraps that in a new MorningPushDataStore through
 * newInstance().
 */
package dk.tv2.vejr.util.datastore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.common.datastore.PreferencesDataStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MorningPushDataStore_Factory implements Factory<MorningPushDataStore> {
  private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

  private MorningPushDataStore_Factory(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public MorningPushDataStore get() {
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static MorningPushDataStore_Factory create(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    return new MorningPushDataStore_Factory(preferencesDataStoreProvider);
  }

  // Lets code that already holds a PreferencesDataStore build the store directly, with the same
  // constructor call get() uses.
  public static MorningPushDataStore newInstance(PreferencesDataStore preferencesDataStore) {
    return new MorningPushDataStore(preferencesDataStore);
  }
}
