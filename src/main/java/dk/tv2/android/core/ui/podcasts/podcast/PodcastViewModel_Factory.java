/*
 * Builds PodcastViewModel objects for Dagger from two stored providers, one of SavedStateHandle
 * and one of PodcastRepository. get() resolves both on each call and passes them to newInstance(),
 * which calls the view model constructor with the handle first and the repository second.
 */
package dk.tv2.android.core.ui.podcasts.podcast;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.usecase.podcast.PodcastRepository;

import javax.inject.Provider;

public final class PodcastViewModel_Factory implements Factory<PodcastViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PodcastRepository> podcastRepositoryProvider;

  public PodcastViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PodcastRepository> podcastRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.podcastRepositoryProvider = podcastRepositoryProvider;
  }

  @Override
  public PodcastViewModel get() {
    // Arguments are evaluated left to right, so the SavedStateHandle provider is queried before
    // the repository provider every time.
    return newInstance(savedStateHandleProvider.get(), podcastRepositoryProvider.get());
  }

  public static PodcastViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PodcastRepository> podcastRepositoryProvider) {
    return new PodcastViewModel_Factory(savedStateHandleProvider, podcastRepositoryProvider);
  }

  public static PodcastViewModel newInstance(SavedStateHandle savedStateHandle,
      PodcastRepository podcastRepository) {
    return new PodcastViewModel(savedStateHandle, podcastRepository);
  }
}
