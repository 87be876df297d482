/*
 * Builds CorePodcastViewModel instances for Dagger. The static create method stores four
 * providers, and each get call asks every provider for a value and passes the values to the
 * constructor through newInstance. The factory keeps the providers rather than their values, so it
 * looks up the dependencies again on each get.
 */
package dk.tv2.android.core.ui.podcastlist.podcast;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.common.network.AppEnvironment;
import dk.tv2.android.core.editorial.domain.repository.podcast.PodcastRepository;
import dk.tv2.android.core.editorial.ui.podcastlist.CorePodcastBridge;

public final class CorePodcastViewModel_Factory implements Factory<CorePodcastViewModel> {
  /**
   * The four providers are fixed at construction and are never replaced afterwards.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CorePodcastBridge> corePodcastBridgeProvider;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  private final Provider<PodcastRepository> podcastRepositoryProvider;

  private CorePodcastViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CorePodcastBridge> corePodcastBridgeProvider,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<PodcastRepository> podcastRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.corePodcastBridgeProvider = corePodcastBridgeProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
    this.podcastRepositoryProvider = podcastRepositoryProvider;
  }

  @Override
  public CorePodcastViewModel get() {
    // Queries the providers in constructor argument order at call time. Each provider's own scope
    // decides whether repeated calls return the same object.
    return newInstance(savedStateHandleProvider.get(), corePodcastBridgeProvider.get(), appEnvironmentProvider.get(), podcastRepositoryProvider.get());
  }

  /**
   * This is the only way to obtain a factory, because the constructor is private. It passes the
   * providers through without checking them.
   */
  public static CorePodcastViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CorePodcastBridge> corePodcastBridgeProvider,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<PodcastRepository> podcastRepositoryProvider) {
    return new CorePodcastViewModel_Factory(savedStateHandleProvider, corePodcastBridgeProvider, appEnvironmentProvider, podcastRepositoryProvider);
  }

  /**
   * Builds the view model from values already in hand. Both get and direct callers go through this
   * method, so construction happens the same way on either path.
   */
  public static CorePodcastViewModel newInstance(SavedStateHandle savedStateHandle,
      CorePodcastBridge corePodcastBridge, AppEnvironment appEnvironment,
      PodcastRepository podcastRepository) {
    return new CorePodcastViewModel(savedStateHandle, corePodcastBridge, appEnvironment, podcastRepository);
  }
}
