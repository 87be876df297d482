/*
 * Builds DarkModeViewModel instances for Dagger from a stored provider of CoreDataStore. create()
 * wraps a provider in a factory, and get() resolves that provider and hands the store to
 * newInstance().
 */
package dk.tv2.android.core.ui.mypage.darkmode;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.utils.datastore.CoreDataStore;

import javax.inject.Provider;

public final class DarkModeViewModel_Factory implements Factory<DarkModeViewModel> {
  private final Provider<CoreDataStore> coreDataStoreProvider;

  public DarkModeViewModel_Factory(Provider<CoreDataStore> coreDataStoreProvider) {
    this.coreDataStoreProvider = coreDataStoreProvider;
  }

  @Override
  public DarkModeViewModel get() {
    // The provider is queried on every call rather than at construction, and newInstance() always
    // uses new, so repeated calls never share a view model.
    return newInstance(coreDataStoreProvider.get());
  }

  public static DarkModeViewModel_Factory create(Provider<CoreDataStore> coreDataStoreProvider) {
    return new DarkModeViewModel_Factory(coreDataStoreProvider);
  }

  public static DarkModeViewModel newInstance(CoreDataStore coreDataStore) {
    return new DarkModeViewModel(coreDataStore);
  }
}
