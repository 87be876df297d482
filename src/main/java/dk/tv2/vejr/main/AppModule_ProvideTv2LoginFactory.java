/*
 * Builds Tv2Login from the Application and an Auth0Config through
 * AppModule.INSTANCE.provideTv2Login. Both inputs come from providers read on each get(), the
 * application first. The LoginListenerUseCase factory in turn takes Tv2Login as its input.
 */
package dk.tv2.vejr.main;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.login.Auth0Config;
import dk.tv2.android.login.Tv2Login;

import javax.inject.Provider;

public final class AppModule_ProvideTv2LoginFactory implements Factory<Tv2Login> {
  private final Provider<Application> applicationProvider;

  private final Provider<Auth0Config> auth0ConfigProvider;

  public AppModule_ProvideTv2LoginFactory(Provider<Application> applicationProvider,
      Provider<Auth0Config> auth0ConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.auth0ConfigProvider = auth0ConfigProvider;
  }

  @Override
  public Tv2Login get() {
    // Both providers are read on every call, and the result is not stored here.
    return provideTv2Login(applicationProvider.get(), auth0ConfigProvider.get());
  }

  public static AppModule_ProvideTv2LoginFactory create(
      Provider<Application> applicationProvider, Provider<Auth0Config> auth0ConfigProvider) {
    return new AppModule_ProvideTv2LoginFactory(applicationProvider, auth0ConfigProvider);
  }

  public static Tv2Login provideTv2Login(Application application, Auth0Config auth0Config) {
    // A null Tv2Login from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTv2Login(application, auth0Config));
  }
}
