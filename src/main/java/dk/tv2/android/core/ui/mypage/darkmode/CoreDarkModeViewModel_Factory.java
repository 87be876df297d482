/*
 * Builds CoreDarkModeViewModel instances for the dependency graph: create wraps a UiModeDataStore
 * provider, and each get call pulls a store from it and passes that store to newInstance.
 */
package dk.tv2.android.core.ui.mypage.darkmode;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.login.domain.data.datastore.UiModeDataStore;

public final class CoreDarkModeViewModel_Factory implements Factory<CoreDarkModeViewModel> {
  private final Provider<UiModeDataStore> uiModeDataStoreProvider;

  private CoreDarkModeViewModel_Factory(Provider<UiModeDataStore> uiModeDataStoreProvider) {
    this.uiModeDataStoreProvider = uiModeDataStoreProvider;
  }

  @Override
  public CoreDarkModeViewModel get() {
    // The provider is asked on every call, so whether view models share one store depends on how
    // the provider is scoped.
    return newInstance(uiModeDataStoreProvider.get());
  }

  public static CoreDarkModeViewModel_Factory create(
      Provider<UiModeDataStore> uiModeDataStoreProvider) {
    return new CoreDarkModeViewModel_Factory(uiModeDataStoreProvider);
  }

  /**
   * Static path for callers that already hold a store, skipping the provider.
   */
  public static CoreDarkModeViewModel newInstance(UiModeDataStore uiModeDataStore) {
    return new CoreDarkModeViewModel(uiModeDataStore);
  }
}
