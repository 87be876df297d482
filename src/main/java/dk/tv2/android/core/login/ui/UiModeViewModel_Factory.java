/*
 * Builds UiModeViewModel instances for Dagger. Each get() pulls a LoginUseCase and a
 * UiModeDataStore from the two stored providers and hands them to newInstance, which calls the
 * constructor. The constructor is private, so create() is the only way to get the factory.
 */
package dk.tv2.android.core.login.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.login.domain.data.datastore.UiModeDataStore;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;

public final class UiModeViewModel_Factory implements Factory<UiModeViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<UiModeDataStore> uiModeDataStoreProvider;

  private UiModeViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UiModeDataStore> uiModeDataStoreProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.uiModeDataStoreProvider = uiModeDataStoreProvider;
  }

  @Override
  public UiModeViewModel get() {
    // The providers are asked at call time, not when the factory is built, so whether these
    // dependencies are shared between view models is up to each provider.
    return newInstance(loginUseCaseProvider.get(), uiModeDataStoreProvider.get());
  }

  public static UiModeViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UiModeDataStore> uiModeDataStoreProvider) {
    return new UiModeViewModel_Factory(loginUseCaseProvider, uiModeDataStoreProvider);
  }

  public static UiModeViewModel newInstance(LoginUseCase loginUseCase,
      UiModeDataStore uiModeDataStore) {
    return new UiModeViewModel(loginUseCase, uiModeDataStore);
  }
}
