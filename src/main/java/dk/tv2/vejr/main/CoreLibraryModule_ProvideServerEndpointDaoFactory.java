/*
 * Produces a ServerEndpointDao by fetching a CoreDB from its provider and handing it to the
 * module's provideServerEndpointDao, turning a null result into an exception.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.CoreDB;
import dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointDao;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideServerEndpointDaoFactory implements Factory<ServerEndpointDao> {
  private final CoreLibraryModule module;

  private final Provider<CoreDB> coreDBProvider;

  public CoreLibraryModule_ProvideServerEndpointDaoFactory(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    this.module = module;
    this.coreDBProvider = coreDBProvider;
  }

  @Override
  public ServerEndpointDao get() {
    // Each call re-resolves the CoreDB and re-runs the module method; this factory holds no DAO of
    // its own.
    return provideServerEndpointDao(module, coreDBProvider.get());
  }

  public static CoreLibraryModule_ProvideServerEndpointDaoFactory create(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    return new CoreLibraryModule_ProvideServerEndpointDaoFactory(module, coreDBProvider);
  }

  public static ServerEndpointDao provideServerEndpointDao(CoreLibraryModule instance,
      CoreDB coreDB) {
    // Returns the module's DAO unchanged when it is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideServerEndpointDao(coreDB));
  }
}
