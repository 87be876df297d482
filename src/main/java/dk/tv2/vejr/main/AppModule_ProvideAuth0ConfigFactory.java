/*
 * Supplies the Auth0Config from AppModule.INSTANCE; it takes no inputs and is itself one shared
 * object.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.login.Auth0Config;

public final class AppModule_ProvideAuth0ConfigFactory implements Factory<Auth0Config> {
  @Override
  public Auth0Config get() {
    return provideAuth0Config();
  }

  public static AppModule_ProvideAuth0ConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Auth0Config provideAuth0Config() {
    // Fails with NullPointerException if the module returns null, so injected code never receives
    // a null config.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuth0Config());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAuth0ConfigFactory INSTANCE = new AppModule_ProvideAuth0ConfigFactory();
  }
}
