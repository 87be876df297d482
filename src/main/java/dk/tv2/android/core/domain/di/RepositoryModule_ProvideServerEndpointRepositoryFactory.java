/*
 * Builds a ServerEndpointRepository for Dagger from a ServerEndpointDao, a CoreDataStore and an
 * AppEnvironment. create stores the module and the three providers in a factory. Each get call
 * resolves one value from every provider and passes them to the static
 * provideServerEndpointRepository. That method delegates to the module and rejects a null result.
 * Nothing here caches the repository, so any scoping is applied by whoever holds this factory.
 */
package dk.tv2.android.core.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.core.common.network.AppEnvironment;
import dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointDao;
import dk.tv2.android.core.domain.data.datastore.CoreDataStore;
import dk.tv2.android.core.domain.repository.serverendpoint.ServerEndpointRepository;

public final class RepositoryModule_ProvideServerEndpointRepositoryFactory implements Factory<ServerEndpointRepository> {
  /**
   * The module whose provideServerEndpointRepository method does the actual construction; get
   * passes it to the static helper.
   */
  private final RepositoryModule module;

  private final Provider<ServerEndpointDao> serverEndpointDaoProvider;

  private final Provider<CoreDataStore> coreDataStoreProvider;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  private RepositoryModule_ProvideServerEndpointRepositoryFactory(RepositoryModule module,
      Provider<ServerEndpointDao> serverEndpointDaoProvider,
      Provider<CoreDataStore> coreDataStoreProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    this.module = module;
    this.serverEndpointDaoProvider = serverEndpointDaoProvider;
    this.coreDataStoreProvider = coreDataStoreProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public ServerEndpointRepository get() {
    // All three providers are queried on every call, so each get builds a new repository unless
    // the caller caches it.
    return provideServerEndpointRepository(module, serverEndpointDaoProvider.get(), coreDataStoreProvider.get(), appEnvironmentProvider.get());
  }

  public static RepositoryModule_ProvideServerEndpointRepositoryFactory create(
      RepositoryModule module, Provider<ServerEndpointDao> serverEndpointDaoProvider,
      Provider<CoreDataStore> coreDataStoreProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    return new RepositoryModule_ProvideServerEndpointRepositoryFactory(module, serverEndpointDaoProvider, coreDataStoreProvider, appEnvironmentProvider);
  }

  public static ServerEndpointRepository provideServerEndpointRepository(RepositoryModule instance,
      ServerEndpointDao serverEndpointDao, CoreDataStore coreDataStore,
      AppEnvironment appEnvironment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideServerEndpointRepository(serverEndpointDao, coreDataStore, appEnvironment));
  }
}
