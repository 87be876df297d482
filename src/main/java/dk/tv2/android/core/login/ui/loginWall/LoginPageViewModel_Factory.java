/*
 * Creates LoginPageViewModel instances for Dagger from a single LoginUseCase provider. get()
 * fetches the use case and newInstance passes it to the constructor. The constructor is private,
 * so create() is the public entry point.
 */
package dk.tv2.android.core.login.ui.loginWall;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.login.domain.usecase.LoginUseCase;

public final class LoginPageViewModel_Factory implements Factory<LoginPageViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private LoginPageViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public LoginPageViewModel get() {
    // A new view model is built on every call; nothing is cached here.
    return newInstance(loginUseCaseProvider.get());
  }

  public static LoginPageViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider) {
    return new LoginPageViewModel_Factory(loginUseCaseProvider);
  }

  public static LoginPageViewModel newInstance(LoginUseCase loginUseCase) {
    return new LoginPageViewModel(loginUseCase);
  }
}
