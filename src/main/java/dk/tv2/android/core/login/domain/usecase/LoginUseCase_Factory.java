/*
 * Assembles LoginUseCase from five dependencies: the Tv2Login client, the ad repository, the
 * developer-mode repository, the Auth0 configuration and an external coroutine scope. The factory
 * stores one provider for each. get() resolves all five and forwards them to newInstance, which
 * calls the constructor with the same argument order. The constructor is private, so factories
 * come only from create. Callers that already hold the five values can use newInstance directly.
 */
package dk.tv2.android.core.login.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.ad.domain.repository.AdRepository;
import dk.tv2.android.core.login.domain.usecase.developerMode.DeveloperModeRepository;
import dk.tv2.android.login.Auth0Config;
import dk.tv2.android.login.Tv2Login;

import kotlinx.coroutines.CoroutineScope;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<Tv2Login> tv2LoginProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<DeveloperModeRepository> developerModeRepositoryProvider;

  private final Provider<Auth0Config> auth0ConfigProvider;

  /**
   * Supplies the CoroutineScope passed as the last constructor argument. The lifetime of that
   * scope is set by whatever binding feeds this provider, not by the factory.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private LoginUseCase_Factory(Provider<Tv2Login> tv2LoginProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<DeveloperModeRepository> developerModeRepositoryProvider,
      Provider<Auth0Config> auth0ConfigProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.tv2LoginProvider = tv2LoginProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.developerModeRepositoryProvider = developerModeRepositoryProvider;
    this.auth0ConfigProvider = auth0ConfigProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public LoginUseCase get() {
    // Arguments must stay in the constructor's parameter order. All five providers are resolved
    // left to right on every call, so if one throws, the providers after it are never reached and
    // no use case is built.
    return newInstance(tv2LoginProvider.get(), adRepositoryProvider.get(), developerModeRepositoryProvider.get(), auth0ConfigProvider.get(), externalScopeProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<Tv2Login> tv2LoginProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<DeveloperModeRepository> developerModeRepositoryProvider,
      Provider<Auth0Config> auth0ConfigProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new LoginUseCase_Factory(tv2LoginProvider, adRepositoryProvider, developerModeRepositoryProvider, auth0ConfigProvider, externalScopeProvider);
  }

  public static LoginUseCase newInstance(Tv2Login tv2Login, AdRepository adRepository,
      DeveloperModeRepository developerModeRepository, Auth0Config auth0Config,
      CoroutineScope externalScope) {
    // The five values pass straight through in the order they arrive; newInstance performs no
    // checks of its own on them.
    return new LoginUseCase(tv2Login, adRepository, developerModeRepository, auth0Config, externalScope);
  }
}
