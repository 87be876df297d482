/*
 * Produces the Tv2Login instance from the Application and an Auth0Config. get() resolves both from
 * their providers, and LoginModule.provideTv2Login builds the login object. The static method lets
 * callers pass already resolved values instead.
 */
package dk.tv2.android.core.login.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.login.Auth0Config;
import dk.tv2.android.login.Tv2Login;

public final class LoginModule_ProvideTv2LoginFactory implements Factory<Tv2Login> {
  private final Provider<Application> applicationProvider;

  private final Provider<Auth0Config> configProvider;

  private LoginModule_ProvideTv2LoginFactory(Provider<Application> applicationProvider,
      Provider<Auth0Config> configProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Tv2Login get() {
    return provideTv2Login(applicationProvider.get(), configProvider.get());
  }

  public static LoginModule_ProvideTv2LoginFactory create(
      Provider<Application> applicationProvider, Provider<Auth0Config> configProvider) {
    return new LoginModule_ProvideTv2LoginFactory(applicationProvider, configProvider);
  }

  public static Tv2Login provideTv2Login(Application application, Auth0Config config) {
    // The module's result goes through a non-null check, so a null from provideTv2Login fails
    // right here and never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideTv2Login(application, config));
  }
}
