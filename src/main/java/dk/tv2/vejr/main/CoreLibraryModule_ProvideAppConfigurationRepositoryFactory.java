/*
 * Builds AppConfigurationRepository from a ConfigurationApi and a ConfigurationDao by calling
 * provideAppConfigurationRepository on the stored CoreLibraryModule. The API type matches the one
 * supplied by the ConfigurationsApi factory. The DAO comes from a provider passed in at creation.
 * Each get() resolves both providers at call time, API first, and then hands them to the module.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.configuration.ConfigurationDao;
import dk.tv2.android.core.domain.data.network.api.appservice.ConfigurationApi;
import dk.tv2.android.core.domain.usecase.appconfiguration.AppConfigurationRepository;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideAppConfigurationRepositoryFactory implements Factory<AppConfigurationRepository> {
  private final CoreLibraryModule module;

  /**
   * Both dependencies are held as providers, so nothing is resolved until get() runs.
   */
  private final Provider<ConfigurationApi> configurationApiProvider;

  private final Provider<ConfigurationDao> configurationDaoProvider;

  public CoreLibraryModule_ProvideAppConfigurationRepositoryFactory(CoreLibraryModule module,
      Provider<ConfigurationApi> configurationApiProvider,
      Provider<ConfigurationDao> configurationDaoProvider) {
    this.module = module;
    this.configurationApiProvider = configurationApiProvider;
    this.configurationDaoProvider = configurationDaoProvider;
  }

  @Override
  public AppConfigurationRepository get() {
    // Nothing is stored, so every call resolves both inputs and asks the module for a repository
    // again.
    return provideAppConfigurationRepository(module, configurationApiProvider.get(), configurationDaoProvider.get());
  }

  public static CoreLibraryModule_ProvideAppConfigurationRepositoryFactory create(
      CoreLibraryModule module, Provider<ConfigurationApi> configurationApiProvider,
      Provider<ConfigurationDao> configurationDaoProvider) {
    return new CoreLibraryModule_ProvideAppConfigurationRepositoryFactory(module, configurationApiProvider, configurationDaoProvider);
  }

  public static AppConfigurationRepository provideAppConfigurationRepository(
      CoreLibraryModule instance, ConfigurationApi configurationApi,
      ConfigurationDao configurationDao) {
    // A null repository throws NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigurationRepository(configurationApi, configurationDao));
  }
}
