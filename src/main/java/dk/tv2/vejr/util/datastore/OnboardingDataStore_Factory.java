/*
 * Builds OnboardingDataStore for Dagger: create() keeps one PreferencesDataStore provider, and
 * each get() fetches a preferences store and passes it through newInstance() into a new
 * OnboardingDataStore.
 */
package dk.tv2.vejr.util.datastore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.common.datastore.PreferencesDataStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingDataStore_Factory implements Factory<OnboardingDataStore> {
  private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

  // Private so instances come only from create(); the provider is stored unchecked, so a null one
  // surfaces as a NullPointerException in get().
  private OnboardingDataStore_Factory(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public OnboardingDataStore get() {
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static OnboardingDataStore_Factory create(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    return new OnboardingDataStore_Factory(preferencesDataStoreProvider);
  }

  public static OnboardingDataStore newInstance(PreferencesDataStore preferencesDataStore) {
    return new OnboardingDataStore(preferencesDataStore);
  }
}
