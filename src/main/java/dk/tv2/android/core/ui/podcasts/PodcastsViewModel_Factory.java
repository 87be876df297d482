/*
 * Builds PodcastsViewModel objects for Dagger from a stored PodcastRepository provider. create()
 * and the constructor do the same thing, and get() resolves the provider and delegates to
 * newInstance().
 */
package dk.tv2.android.core.ui.podcasts;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.usecase.podcast.PodcastRepository;

import javax.inject.Provider;

public final class PodcastsViewModel_Factory implements Factory<PodcastsViewModel> {
  private final Provider<PodcastRepository> podcastRepositoryProvider;

  public PodcastsViewModel_Factory(Provider<PodcastRepository> podcastRepositoryProvider) {
    this.podcastRepositoryProvider = podcastRepositoryProvider;
  }

  @Override
  public PodcastsViewModel get() {
    // A new view model is constructed on each call, with the repository fetched from the provider
    // at that moment.
    return newInstance(podcastRepositoryProvider.get());
  }

  public static PodcastsViewModel_Factory create(
      Provider<PodcastRepository> podcastRepositoryProvider) {
    return new PodcastsViewModel_Factory(podcastRepositoryProvider);
  }

  public static PodcastsViewModel newInstance(PodcastRepository podcastRepository) {
    return new PodcastsViewModel(podcastRepository);
  }
}
