/*
 * Assembles a PodcastRepository from three dependencies, a PodcastApi, a PodcastDao and a
 * PodcastEpisodeDao, each drawn from its own provider and passed to the module's
 * providePodcastRepository. get() resolves all three and delegates to the static
 * providePodcastRepository, which also lets callers build the repository from instances they
 * already hold. A null repository is rejected with an exception.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.podcast.PodcastDao;
import dk.tv2.android.core.domain.data.database.podcast.episode.PodcastEpisodeDao;
import dk.tv2.android.core.domain.data.network.api.appservice.PodcastApi;
import dk.tv2.android.core.domain.usecase.podcast.PodcastRepository;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvidePodcastRepositoryFactory implements Factory<PodcastRepository> {
  private final CoreLibraryModule module;

  private final Provider<PodcastApi> podcastApiProvider;

  private final Provider<PodcastDao> podcastDaoProvider;

  private final Provider<PodcastEpisodeDao> podcastEpisodeDaoProvider;

  public CoreLibraryModule_ProvidePodcastRepositoryFactory(CoreLibraryModule module,
      Provider<PodcastApi> podcastApiProvider, Provider<PodcastDao> podcastDaoProvider,
      Provider<PodcastEpisodeDao> podcastEpisodeDaoProvider) {
    this.module = module;
    this.podcastApiProvider = podcastApiProvider;
    this.podcastDaoProvider = podcastDaoProvider;
    this.podcastEpisodeDaoProvider = podcastEpisodeDaoProvider;
  }

  @Override
  public PodcastRepository get() {
    // Arguments are evaluated left to right, so the API provider is asked first, then the podcast
    // DAO, then the episode DAO; a failure in an earlier provider stops the later ones from being
    // called.
    return providePodcastRepository(module, podcastApiProvider.get(), podcastDaoProvider.get(), podcastEpisodeDaoProvider.get());
  }

  public static CoreLibraryModule_ProvidePodcastRepositoryFactory create(CoreLibraryModule module,
      Provider<PodcastApi> podcastApiProvider, Provider<PodcastDao> podcastDaoProvider,
      Provider<PodcastEpisodeDao> podcastEpisodeDaoProvider) {
    return new CoreLibraryModule_ProvidePodcastRepositoryFactory(module, podcastApiProvider, podcastDaoProvider, podcastEpisodeDaoProvider);
  }

  public static PodcastRepository providePodcastRepository(CoreLibraryModule instance,
      PodcastApi podcastApi, PodcastDao podcastDao, PodcastEpisodeDao podcastEpisodeDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastRepository(podcastApi, podcastDao, podcastEpisodeDao));
  }
}
