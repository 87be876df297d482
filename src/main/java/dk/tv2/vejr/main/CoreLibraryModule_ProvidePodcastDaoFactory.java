/*
 * Produces a PodcastDao from a CoreDB: the database comes from its provider, the module's
 * providePodcastDao derives the DAO from it, and a null DAO is rejected.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.CoreDB;
import dk.tv2.android.core.domain.data.database.podcast.PodcastDao;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvidePodcastDaoFactory implements Factory<PodcastDao> {
  private final CoreLibraryModule module;

  private final Provider<CoreDB> coreDBProvider;

  public CoreLibraryModule_ProvidePodcastDaoFactory(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    this.module = module;
    this.coreDBProvider = coreDBProvider;
  }

  @Override
  public PodcastDao get() {
    // The CoreDB provider is consulted on each call, so whether callers share one database depends
    // on how that provider is bound, not on this class.
    return providePodcastDao(module, coreDBProvider.get());
  }

  public static CoreLibraryModule_ProvidePodcastDaoFactory create(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    return new CoreLibraryModule_ProvidePodcastDaoFactory(module, coreDBProvider);
  }

  public static PodcastDao providePodcastDao(CoreLibraryModule instance, CoreDB coreDB) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastDao(coreDB));
  }
}
