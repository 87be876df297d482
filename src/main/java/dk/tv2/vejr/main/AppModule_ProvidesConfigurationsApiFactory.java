/*
 * Supplies a ConfigurationApi from AppModule.INSTANCE with no inputs; the
 * AppConfigurationRepository factory takes this type, paired with a ConfigurationDao.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.appservice.ConfigurationApi;

public final class AppModule_ProvidesConfigurationsApiFactory implements Factory<ConfigurationApi> {
  @Override
  public ConfigurationApi get() {
    return providesConfigurationsApi();
  }

  public static AppModule_ProvidesConfigurationsApiFactory create() {
    // Returns one lazily created instance through the holder class, made thread-safe by JVM class
    // initialization.
    return InstanceHolder.INSTANCE;
  }

  public static ConfigurationApi providesConfigurationsApi() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesConfigurationsApi());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesConfigurationsApiFactory INSTANCE = new AppModule_ProvidesConfigurationsApiFactory();
  }
}
