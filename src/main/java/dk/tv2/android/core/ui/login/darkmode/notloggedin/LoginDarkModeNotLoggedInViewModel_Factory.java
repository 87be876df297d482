/*
 * Creates LoginDarkModeNotLoggedInViewModel for Dagger from four providers: the logged-in bridge,
 * LoginUseCase, CoreDataStore and LoginFeatureResources. The constructor is private, so create()
 * is the only way to get a factory, and the four providers are fixed once it is built. On each
 * get(), the providers are resolved in parameter order and passed to newInstance(), which calls
 * the view model constructor. The factory keeps no other state between calls.
 */
package dk.tv2.android.core.ui.login.darkmode.notloggedin;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.domain.data.datastore.CoreDataStore;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;
import dk.tv2.android.core.ui.login.darkmode.loggedin.LoginDarkModeLoggedInBridge;
import dk.tv2.android.core.ui.login.feature.LoginFeatureResources;

public final class LoginDarkModeNotLoggedInViewModel_Factory implements Factory<LoginDarkModeNotLoggedInViewModel> {
  /**
   * The not-logged-in view model takes its bridge type from the loggedin package, so both dark
   * mode login view models depend on the same bridge class.
   */
  private final Provider<LoginDarkModeLoggedInBridge> loginDarkModeLoggedInBridgeProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<CoreDataStore> coreDataStoreProvider;

  private final Provider<LoginFeatureResources> loginFeatureResourcesProvider;

  private LoginDarkModeNotLoggedInViewModel_Factory(
      Provider<LoginDarkModeLoggedInBridge> loginDarkModeLoggedInBridgeProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CoreDataStore> coreDataStoreProvider,
      Provider<LoginFeatureResources> loginFeatureResourcesProvider) {
    this.loginDarkModeLoggedInBridgeProvider = loginDarkModeLoggedInBridgeProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.coreDataStoreProvider = coreDataStoreProvider;
    this.loginFeatureResourcesProvider = loginFeatureResourcesProvider;
  }

  @Override
  public LoginDarkModeNotLoggedInViewModel get() {
    // Arguments are evaluated left to right. If the bridge provider throws, the use case, data
    // store and resources providers are never asked.
    return newInstance(loginDarkModeLoggedInBridgeProvider.get(), loginUseCaseProvider.get(), coreDataStoreProvider.get(), loginFeatureResourcesProvider.get());
  }

  public static LoginDarkModeNotLoggedInViewModel_Factory create(
      Provider<LoginDarkModeLoggedInBridge> loginDarkModeLoggedInBridgeProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<CoreDataStore> coreDataStoreProvider,
      Provider<LoginFeatureResources> loginFeatureResourcesProvider) {
    return new LoginDarkModeNotLoggedInViewModel_Factory(loginDarkModeLoggedInBridgeProvider, loginUseCaseProvider, coreDataStoreProvider, loginFeatureResourcesProvider);
  }

  /**
   * Direct construction for callers that already hold all four dependencies. The argument order
   * must match the view model constructor.
   */
  public static LoginDarkModeNotLoggedInViewModel newInstance(
      LoginDarkModeLoggedInBridge loginDarkModeLoggedInBridge, LoginUseCase loginUseCase,
      CoreDataStore coreDataStore, LoginFeatureResources loginFeatureResources) {
    return new LoginDarkModeNotLoggedInViewModel(loginDarkModeLoggedInBridge, loginUseCase, coreDataStore, loginFeatureResources);
  }
}
