/*
 * Supplies ConsentScreenViewModel instances to Dagger. get() reads a LoginUseCase and a
 * ConsentUseCase from the stored providers and passes them, in that order, to newInstance, which
 * invokes the constructor directly. The constructor is private, so factory instances come only
 * from create().
 */
package dk.tv2.android.core.login.ui.consent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.login.domain.usecase.ConsentUseCase;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;

public final class ConsentScreenViewModel_Factory implements Factory<ConsentScreenViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<ConsentUseCase> consentUseCaseProvider;

  private ConsentScreenViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ConsentUseCase> consentUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.consentUseCaseProvider = consentUseCaseProvider;
  }

  @Override
  public ConsentScreenViewModel get() {
    // Each call queries both providers again, so whether the use cases are shared between view
    // models depends on how those providers are scoped.
    return newInstance(loginUseCaseProvider.get(), consentUseCaseProvider.get());
  }

  public static ConsentScreenViewModel_Factory create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ConsentUseCase> consentUseCaseProvider) {
    return new ConsentScreenViewModel_Factory(loginUseCaseProvider, consentUseCaseProvider);
  }

  public static ConsentScreenViewModel newInstance(LoginUseCase loginUseCase,
      ConsentUseCase consentUseCase) {
    return new ConsentScreenViewModel(loginUseCase, consentUseCase);
  }
}
