/*
 * Builds the Auth0Config used for login. get() resolves the app environment and Android Resources
 * from their providers and hands both to LoginModule.provideAuth0Config. A null result is
 * rejected. The static provideAuth0Config lets callers that already hold both values skip the
 * providers.
 */
package dk.tv2.android.core.login.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.core.common.network.AppEnvironment;
import dk.tv2.android.login.Auth0Config;

public final class LoginModule_ProvideAuth0ConfigFactory implements Factory<Auth0Config> {
  private final Provider<AppEnvironment> appEnvironmentProvider;

  private final Provider<Resources> resourcesProvider;

  private LoginModule_ProvideAuth0ConfigFactory(Provider<AppEnvironment> appEnvironmentProvider,
      Provider<Resources> resourcesProvider) {
    this.appEnvironmentProvider = appEnvironmentProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Auth0Config get() {
    // Both dependencies are resolved again on each get(), in the order environment, then
    // resources. Any caching of the config is left to the binding that wraps this factory.
    return provideAuth0Config(appEnvironmentProvider.get(), resourcesProvider.get());
  }

  public static LoginModule_ProvideAuth0ConfigFactory create(
      Provider<AppEnvironment> appEnvironmentProvider, Provider<Resources> resourcesProvider) {
    return new LoginModule_ProvideAuth0ConfigFactory(appEnvironmentProvider, resourcesProvider);
  }

  public static Auth0Config provideAuth0Config(AppEnvironment appEnvironment, Resources resources) {
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideAuth0Config(appEnvironment, resources));
  }
}
