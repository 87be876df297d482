/*
 * Produces a PodcastEpisodeDao by fetching a CoreDB from its provider and passing it to the
 * module's providePodcastEpisodeDao, with a null result turned into an exception.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.CoreDB;
import dk.tv2.android.core.domain.data.database.podcast.episode.PodcastEpisodeDao;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvidePodcastEpisodeDaoFactory implements Factory<PodcastEpisodeDao> {
  private final CoreLibraryModule module;

  private final Provider<CoreDB> coreDBProvider;

  public CoreLibraryModule_ProvidePodcastEpisodeDaoFactory(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    this.module = module;
    this.coreDBProvider = coreDBProvider;
  }

  @Override
  public PodcastEpisodeDao get() {
    // Nothing is cached: each call asks the CoreDB provider again and re-runs the module method.
    return providePodcastEpisodeDao(module, coreDBProvider.get());
  }

  public static CoreLibraryModule_ProvidePodcastEpisodeDaoFactory create(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    return new CoreLibraryModule_ProvidePodcastEpisodeDaoFactory(module, coreDBProvider);
  }

  public static PodcastEpisodeDao providePodcastEpisodeDao(CoreLibraryModule instance,
      CoreDB coreDB) {
    // checkNotNullFromProvides throws a NullPointerException on null and otherwise returns its
    // argument unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePodcastEpisodeDao(coreDB));
  }
}
