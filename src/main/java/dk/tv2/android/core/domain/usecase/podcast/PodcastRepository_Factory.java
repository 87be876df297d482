/*
 * Builds PodcastRepository objects for Dagger from three stored providers: a PodcastApi, a
 * PodcastDao and a PodcastEpisodeDao. get resolves all three on every call and passes them to
 * newInstance, which calls the constructor, so each get returns a new repository. The order api,
 * podcast DAO, episode DAO is the same in the constructor, get, create and newInstance.
 */
package dk.tv2.android.core.domain.usecase.podcast;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.data.database.podcast.PodcastDao;
import dk.tv2.android.core.domain.data.database.podcast.episode.PodcastEpisodeDao;
import dk.tv2.android.core.domain.data.network.api.appservice.PodcastApi;

import javax.inject.Provider;

public final class PodcastRepository_Factory implements Factory<PodcastRepository> {
  private final Provider<PodcastApi> podcastApiProvider;

  private final Provider<PodcastDao> podcastDaoProvider;

  private final Provider<PodcastEpisodeDao> podcastEpisodeDaoProvider;

  public PodcastRepository_Factory(Provider<PodcastApi> podcastApiProvider,
      Provider<PodcastDao> podcastDaoProvider,
      Provider<PodcastEpisodeDao> podcastEpisodeDaoProvider) {
    this.podcastApiProvider = podcastApiProvider;
    this.podcastDaoProvider = podcastDaoProvider;
    this.podcastEpisodeDaoProvider = podcastEpisodeDaoProvider;
  }

  @Override
  public PodcastRepository get() {
    // Each provider is asked once per get; whether the DAOs or the API are shared instances
    // depends on how those providers were bound.
    return newInstance(podcastApiProvider.get(), podcastDaoProvider.get(), podcastEpisodeDaoProvider.get());
  }

  public static PodcastRepository_Factory create(Provider<PodcastApi> podcastApiProvider,
      Provider<PodcastDao> podcastDaoProvider,
      Provider<PodcastEpisodeDao> podcastEpisodeDaoProvider) {
    return new PodcastRepository_Factory(podcastApiProvider, podcastDaoProvider, podcastEpisodeDaoProvider);
  }

  /**
   * Builds a repository directly from ready dependencies, bypassing the providers.
   */
  public static PodcastRepository newInstance(PodcastApi podcastApi, PodcastDao podcastDao,
      PodcastEpisodeDao podcastEpisodeDao) {
    return new PodcastRepository(podcastApi, podcastDao, podcastEpisodeDao);
  }
}
