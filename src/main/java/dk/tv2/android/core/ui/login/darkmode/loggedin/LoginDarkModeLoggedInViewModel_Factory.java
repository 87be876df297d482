/*
 * Creates LoginDarkModeLoggedInViewModel for Dagger from providers of its bridge, a CoreDataStore
 * and a UiModeDataStore. The constructor is private, so create() stores the three providers in a
 * new factory. get() then resolves them in argument order and hands the results to newInstance(),
 * which calls the view model constructor.
 */
package dk.tv2.android.core.ui.login.darkmode.loggedin;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.domain.data.datastore.CoreDataStore;
import dk.tv2.android.core.login.domain.data.datastore.UiModeDataStore;

public final class LoginDarkModeLoggedInViewModel_Factory implements Factory<LoginDarkModeLoggedInViewModel> {
  private final Provider<LoginDarkModeLoggedInBridge> bridgeProvider;

  private final Provider<CoreDataStore> coreDataStoreProvider;

  private final Provider<UiModeDataStore> uiModeDataStoreProvider;

  private LoginDarkModeLoggedInViewModel_Factory(Provider<LoginDarkModeLoggedInBridge> bridgeProvider,
      Provider<CoreDataStore> coreDataStoreProvider,
      Provider<UiModeDataStore> uiModeDataStoreProvider) {
    this.bridgeProvider = bridgeProvider;
    this.coreDataStoreProvider = coreDataStoreProvider;
    this.uiModeDataStoreProvider = uiModeDataStoreProvider;
  }

  @Override
  public LoginDarkModeLoggedInViewModel get() {
    // Java evaluates the arguments left to right. A provider that throws therefore stops
    // construction before any later provider is asked.
    return newInstance(bridgeProvider.get(), coreDataStoreProvider.get(), uiModeDataStoreProvider.get());
  }

  public static LoginDarkModeLoggedInViewModel_Factory create(
      Provider<LoginDarkModeLoggedInBridge> bridgeProvider,
      Provider<CoreDataStore> coreDataStoreProvider,
      Provider<UiModeDataStore> uiModeDataStoreProvider) {
    return new LoginDarkModeLoggedInViewModel_Factory(bridgeProvider, coreDataStoreProvider, uiModeDataStoreProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model directly, without
   * providers.
   */
  public static LoginDarkModeLoggedInViewModel newInstance(LoginDarkModeLoggedInBridge bridge,
      CoreDataStore coreDataStore, UiModeDataStore uiModeDataStore) {
    return new LoginDarkModeLoggedInViewModel(bridge, coreDataStore, uiModeDataStore);
  }
}
