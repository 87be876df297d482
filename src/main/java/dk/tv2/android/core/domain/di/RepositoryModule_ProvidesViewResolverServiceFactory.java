/*
 * Supplies a ViewResolverService to Dagger by passing an AppEnvironment from its provider to the
 * module's providesViewResolverService. Each get call fetches the environment and builds a new
 * service through the static helper, which rejects a null result.
 */
package dk.tv2.android.core.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.core.common.network.AppEnvironment;
import dk.tv2.android.core.common.resolver.ViewResolverService;

public final class RepositoryModule_ProvidesViewResolverServiceFactory implements Factory<ViewResolverService> {
  private final RepositoryModule module;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  private RepositoryModule_ProvidesViewResolverServiceFactory(RepositoryModule module,
      Provider<AppEnvironment> appEnvironmentProvider) {
    this.module = module;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public ViewResolverService get() {
    // The environment is read on every call, so no service is cached here.
    return providesViewResolverService(module, appEnvironmentProvider.get());
  }

  public static RepositoryModule_ProvidesViewResolverServiceFactory create(RepositoryModule module,
      Provider<AppEnvironment> appEnvironmentProvider) {
    return new RepositoryModule_ProvidesViewResolverServiceFactory(module, appEnvironmentProvider);
  }

  public static ViewResolverService providesViewResolverService(RepositoryModule instance,
      AppEnvironment appEnvironment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesViewResolverService(appEnvironment));
  }
}
