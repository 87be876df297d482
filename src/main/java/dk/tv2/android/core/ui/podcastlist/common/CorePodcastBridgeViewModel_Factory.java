/*
 * Builds CorePodcastBridgeViewModel for Dagger from six providers covering playback, login, the
 * podcast bridge, podcast data and login feature resources. create stores the providers in a new
 * factory; each get call resolves all six in constructor order and hands them to newInstance,
 * which calls the view model constructor directly. newInstance can also be called with ready-made
 * instances, bypassing the providers.
 */
package dk.tv2.android.core.ui.podcastlist.common;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.editorial.domain.repository.podcast.PodcastRepository;
import dk.tv2.android.core.editorial.ui.podcastlist.CorePodcastBridge;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;
import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackServiceHandler;
import dk.tv2.android.core.ui.login.feature.LoginFeatureBridge;
import dk.tv2.android.core.ui.login.feature.LoginFeatureResources;

public final class CorePodcastBridgeViewModel_Factory implements Factory<CorePodcastBridgeViewModel> {
  /**
   * The six provider fields are fixed at construction and read only in get; their order matches
   * the constructor parameters of the view model.
   */
  private final Provider<FreeAudioPlaybackServiceHandler> playbackServiceHandlerProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<CorePodcastBridge> podcastBridgeProvider;

  private final Provider<PodcastRepository> podcastRepositoryProvider;

  private final Provider<LoginFeatureBridge> loginFeatureBridgeProvider;

  private final Provider<LoginFeatureResources> loginFeatureResourcesProvider;

  /**
   * Private so instances come only from create; the providers are stored as given, with no null
   * checks here.
   */
  private CorePodcastBridgeViewModel_Factory(
      Provider<FreeAudioPlaybackServiceHandler> playbackServiceHandlerProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CorePodcastBridge> podcastBridgeProvider,
      Provider<PodcastRepository> podcastRepositoryProvider,
      Provider<LoginFeatureBridge> loginFeatureBridgeProvider,
      Provider<LoginFeatureResources> loginFeatureResourcesProvider) {
    this.playbackServiceHandlerProvider = playbackServiceHandlerProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.podcastBridgeProvider = podcastBridgeProvider;
    this.podcastRepositoryProvider = podcastRepositoryProvider;
    this.loginFeatureBridgeProvider = loginFeatureBridgeProvider;
    this.loginFeatureResourcesProvider = loginFeatureResourcesProvider;
  }

  @Override
  public CorePodcastBridgeViewModel get() {
    // Each provider is resolved once per call, in field order, and a new view model is built every
    // time; whether a dependency is shared across view models is decided by its own provider, not
    // by this factory.
    return newInstance(playbackServiceHandlerProvider.get(), loginUseCaseProvider.get(), podcastBridgeProvider.get(), podcastRepositoryProvider.get(), loginFeatureBridgeProvider.get(), loginFeatureResourcesProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the dependency-free factories above that hand out
   * one shared instance, because each factory captures its own set of providers.
   */
  public static CorePodcastBridgeViewModel_Factory create(
      Provider<FreeAudioPlaybackServiceHandler> playbackServiceHandlerProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CorePodcastBridge> podcastBridgeProvider,
      Provider<PodcastRepository> podcastRepositoryProvider,
      Provider<LoginFeatureBridge> loginFeatureBridgeProvider,
      Provider<LoginFeatureResources> loginFeatureResourcesProvider) {
    return new CorePodcastBridgeViewModel_Factory(playbackServiceHandlerProvider, loginUseCaseProvider, podcastBridgeProvider, podcastRepositoryProvider, loginFeatureBridgeProvider, loginFeatureResourcesProvider);
  }

  /**
   * Static so callers that already hold the six instances can build the view model without
   * providers; the parameter order mirrors the view model constructor.
   */
  public static CorePodcastBridgeViewModel newInstance(
      FreeAudioPlaybackServiceHandler playbackServiceHandler, LoginUseCase loginUseCase,
      CorePodcastBridge podcastBridge, PodcastRepository podcastRepository,
      LoginFeatureBridge loginFeatureBridge, LoginFeatureResources loginFeatureResources) {
    return new CorePodcastBridgeViewModel(playbackServiceHandler, loginUseCase, podcastBridge, podcastRepository, loginFeatureBridge, loginFeatureResources);
  }
}
