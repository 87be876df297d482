/*
 * Builds CorePodcastListViewModel for Dagger from a provider of PodcastRepository; create wraps
 * the provider in a new factory, and each get call asks it for a repository and passes that to
 * newInstance.
 */
package dk.tv2.android.core.ui.podcastlist;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.editorial.domain.repository.podcast.PodcastRepository;

public final class CorePodcastListViewModel_Factory implements Factory<CorePodcastListViewModel> {
  private final Provider<PodcastRepository> podcastRepositoryProvider;

  private CorePodcastListViewModel_Factory(Provider<PodcastRepository> podcastRepositoryProvider) {
    this.podcastRepositoryProvider = podcastRepositoryProvider;
  }

  @Override
  public CorePodcastListViewModel get() {
    // The repository is fetched here rather than in the constructor, so the provider is not
    // resolved until a view model is requested.
    return newInstance(podcastRepositoryProvider.get());
  }

  public static CorePodcastListViewModel_Factory create(
      Provider<PodcastRepository> podcastRepositoryProvider) {
    return new CorePodcastListViewModel_Factory(podcastRepositoryProvider);
  }

  public static CorePodcastListViewModel newInstance(PodcastRepository podcastRepository) {
    return new CorePodcastListViewModel(podcastRepository);
  }
}
