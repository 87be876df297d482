/*
 * Builds a ServerEndpointRepository from a ServerEndpointDao: the DAO is drawn from its provider,
 * passed to the module's provideServerEndpointRepository, and a null repository is rejected. The
 * static method lets a caller pass a DAO it already holds instead of a provider.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointDao;
import dk.tv2.android.core.domain.usecase.serverendpoint.ServerEndpointRepository;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideServerEndpointRepositoryFactory implements Factory<ServerEndpointRepository> {
  private final CoreLibraryModule module;

  private final Provider<ServerEndpointDao> serverEndpointDaoProvider;

  public CoreLibraryModule_ProvideServerEndpointRepositoryFactory(CoreLibraryModule module,
      Provider<ServerEndpointDao> serverEndpointDaoProvider) {
    this.module = module;
    this.serverEndpointDaoProvider = serverEndpointDaoProvider;
  }

  @Override
  public ServerEndpointRepository get() {
    // The DAO provider is asked before the module runs on every call, so an error while obtaining
    // the DAO stops the repository from being built.
    return provideServerEndpointRepository(module, serverEndpointDaoProvider.get());
  }

  public static CoreLibraryModule_ProvideServerEndpointRepositoryFactory create(
      CoreLibraryModule module, Provider<ServerEndpointDao> serverEndpointDaoProvider) {
    return new CoreLibraryModule_ProvideServerEndpointRepositoryFactory(module, serverEndpointDaoProvider);
  }

  public static ServerEndpointRepository provideServerEndpointRepository(CoreLibraryModule instance,
      ServerEndpointDao serverEndpointDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideServerEndpointRepository(serverEndpointDao));
  }
}
