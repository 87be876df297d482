/*
 * Builds CoreArticleViewModel instances by joining four caller-supplied strings with eight
 * dependencies drawn from providers. The providers are fixed once through create and stored. Each
 * get call then asks every provider for a value and passes everything to newInstance, which calls
 * the constructor. This class keeps no cache of its own, so whether a dependency is shared between
 * view models is decided by how its Provider is bound.
 */
package dk.tv2.android.core.editorial.ui.article;

import dagger.internal.Provider;

import dk.tv2.android.core.ad.domain.util.AdHandler;
import dk.tv2.android.core.common.network.AppEnvironment;
import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository;
import dk.tv2.android.core.editorial.domain.repository.resolve.ResolveRepository;
import dk.tv2.android.core.editorial.ui.article.util.liveblog.CoreLiveBlogHandler;
import dk.tv2.android.core.editorial.ui.podcastlist.CorePodcastBridge;
import dk.tv2.android.core.editorial.ui.resolver.CoreResolveBridge;
import dk.tv2.android.core.login.domain.usecase.developerMode.DeveloperModeRepository;

public final class CoreArticleViewModel_Factory {
  private final Provider<AdHandler> adHandlerProvider;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<DeveloperModeRepository> developerModeRepositoryProvider;

  private final Provider<CoreLiveBlogHandler> liveBlogHandlerProvider;

  private final Provider<CorePodcastBridge> podcastBridgeProvider;

  private final Provider<CoreResolveBridge> resolveBridgeProvider;

  private final Provider<ResolveRepository> resolveRepositoryProvider;

  /**
   * Private, so instances come only from create; it just stores the eight providers in their
   * fields.
   */
  private CoreArticleViewModel_Factory(Provider<AdHandler> adHandlerProvider,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<DeveloperModeRepository> developerModeRepositoryProvider,
      Provider<CoreLiveBlogHandler> liveBlogHandlerProvider,
      Provider<CorePodcastBridge> podcastBridgeProvider,
      Provider<CoreResolveBridge> resolveBridgeProvider,
      Provider<ResolveRepository> resolveRepositoryProvider) {
    this.adHandlerProvider = adHandlerProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.developerModeRepositoryProvider = developerModeRepositoryProvider;
    this.liveBlogHandlerProvider = liveBlogHandlerProvider;
    this.podcastBridgeProvider = podcastBridgeProvider;
    this.resolveBridgeProvider = resolveBridgeProvider;
    this.resolveRepositoryProvider = resolveRepositoryProvider;
  }

  /**
   * Resolves the dependencies on each call rather than at construction, so each provider decides
   * per call which object the new view model receives.
   */
  public CoreArticleViewModel get(String articleId, String pinnedViewId, String navigationSource,
      String contentType) {
    // Argument order must match newInstance and, in turn, the CoreArticleViewModel constructor:
    // the four strings first, then the providers' values in field order. Swapping two same-typed
    // strings, such as articleId and pinnedViewId, would still compile but would hand the view
    // model the wrong values.
    return newInstance(articleId, pinnedViewId, navigationSource, contentType, adHandlerProvider.get(), appEnvironmentProvider.get(), articleRepositoryProvider.get(), developerModeRepositoryProvider.get(), liveBlogHandlerProvider.get(), podcastBridgeProvider.get(), resolveBridgeProvider.get(), resolveRepositoryProvider.get());
  }

  /**
   * Entry point for the dependency graph; it does no checking, so a null provider only fails
   * later, when get calls it.
   */
  public static CoreArticleViewModel_Factory create(Provider<AdHandler> adHandlerProvider,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<DeveloperModeRepository> developerModeRepositoryProvider,
      Provider<CoreLiveBlogHandler> liveBlogHandlerProvider,
      Provider<CorePodcastBridge> podcastBridgeProvider,
      Provider<CoreResolveBridge> resolveBridgeProvider,
      Provider<ResolveRepository> resolveRepositoryProvider) {
    return new CoreArticleViewModel_Factory(adHandlerProvider, appEnvironmentProvider, articleRepositoryProvider, developerModeRepositoryProvider, liveBlogHandlerProvider, podcastBridgeProvider, resolveBridgeProvider, resolveRepositoryProvider);
  }

  /**
   * Constructs the view model directly from ready values with no provider lookup; get relies on
   * it, and callers that already hold plain instances can use it too.
   */
  public static CoreArticleViewModel newInstance(String articleId, String pinnedViewId,
      String navigationSource, String contentType, AdHandler adHandler,
      AppEnvironment appEnvironment, ArticleRepository articleRepository,
      DeveloperModeRepository developerModeRepository, CoreLiveBlogHandler liveBlogHandler,
      CorePodcastBridge podcastBridge, CoreResolveBridge resolveBridge,
      ResolveRepository resolveRepository) {
    return new CoreArticleViewModel(articleId, pinnedViewId, navigationSource, contentType, adHandler, appEnvironment, articleRepository, developerModeRepository, liveBlogHandler, podcastBridge, resolveBridge, resolveRepository);
  }
}
