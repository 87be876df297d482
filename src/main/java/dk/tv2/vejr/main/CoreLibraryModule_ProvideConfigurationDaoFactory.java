/*
 * Supplies a ConfigurationDao by asking the CoreDB provider for a database and passing it to
 * CoreLibraryModule.provideConfigurationDao. The database is fetched inside get(), not in the
 * constructor, so each get() resolves CoreDB again before it calls the module method.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.CoreDB;
import dk.tv2.android.core.domain.data.database.configuration.ConfigurationDao;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideConfigurationDaoFactory implements Factory<ConfigurationDao> {
  private final CoreLibraryModule module;

  /**
   * Kept as a Provider rather than a CoreDB, so the database is obtained only when a DAO is
   * requested.
   */
  private final Provider<CoreDB> coreDBProvider;

  public CoreLibraryModule_ProvideConfigurationDaoFactory(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    this.module = module;
    this.coreDBProvider = coreDBProvider;
  }

  @Override
  public ConfigurationDao get() {
    return provideConfigurationDao(module, coreDBProvider.get());
  }

  public static CoreLibraryModule_ProvideConfigurationDaoFactory create(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    return new CoreLibraryModule_ProvideConfigurationDaoFactory(module, coreDBProvider);
  }

  public static ConfigurationDao provideConfigurationDao(CoreLibraryModule instance,
      CoreDB coreDB) {
    // A null DAO from the module ends here in a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationDao(coreDB));
  }
}
