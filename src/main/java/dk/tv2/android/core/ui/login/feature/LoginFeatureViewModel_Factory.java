/*
 * Dagger factory for LoginFeatureViewModel. create() stores six providers, and each get() asks
 * every provider for a value in constructor order and hands them to newInstance(), which calls the
 * view model constructor. Nothing is cached here, so each get() yields a new view model; whether
 * its dependencies are shared depends on how each provider is scoped. newInstance() can also be
 * called directly with ready objects, bypassing the providers.
 */
package dk.tv2.android.core.ui.login.feature;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository;
import dk.tv2.android.core.login.domain.data.datastore.UiModeDataStore;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;
import dk.tv2.android.core.ui.bookmark.common.CoreBookmarkBridge;

public final class LoginFeatureViewModel_Factory implements Factory<LoginFeatureViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<LoginFeatureBridge> loginFeatureBridgeProvider;

  private final Provider<CoreBookmarkBridge> coreBookmarkBridgeProvider;

  private final Provider<LoginFeatureResources> resourcesProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<UiModeDataStore> uiModeDataStoreProvider;

  /**
   * Private so instances come only from create(); the parameter order must match the order used in
   * get() and newInstance().
   */
  private LoginFeatureViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LoginFeatureBridge> loginFeatureBridgeProvider,
      Provider<CoreBookmarkBridge> coreBookmarkBridgeProvider,
      Provider<LoginFeatureResources> resourcesProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<UiModeDataStore> uiModeDataStoreProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.loginFeatureBridgeProvider = loginFeatureBridgeProvider;
    this.coreBookmarkBridgeProvider = coreBookmarkBridgeProvider;
    this.resourcesProvider = resourcesProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.uiModeDataStoreProvider = uiModeDataStoreProvider;
  }

  @Override
  public LoginFeatureViewModel get() {
    // Providers are resolved in the same order as the constructor parameters; a provider that
    // throws stops construction before any view model exists.
    return newInstance(loginUseCaseProvider.get(), loginFeatureBridgeProvider.get(), coreBookmarkBridgeProvider.get(), resourcesProvider.get(), articleRepositoryProvider.get(), uiModeDataStoreProvider.get());
  }

  public static LoginFeatureViewModel_Factory create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LoginFeatureBridge> loginFeatureBridgeProvider,
      Provider<CoreBookmarkBridge> coreBookmarkBridgeProvider,
      Provider<LoginFeatureResources> resourcesProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<UiModeDataStore> uiModeDataStoreProvider) {
    return new LoginFeatureViewModel_Factory(loginUseCaseProvider, loginFeatureBridgeProvider, coreBookmarkBridgeProvider, resourcesProvider, articleRepositoryProvider, uiModeDataStoreProvider);
  }

  /**
   * Builds the view model straight from supplied objects, so callers that already hold the
   * dependencies skip the providers; arguments are forwarded unchanged in constructor order.
   */
  public static LoginFeatureViewModel newInstance(LoginUseCase loginUseCase,
      LoginFeatureBridge loginFeatureBridge, CoreBookmarkBridge coreBookmarkBridge,
      LoginFeatureResources resources, ArticleRepository articleRepository,
      UiModeDataStore uiModeDataStore) {
    return new LoginFeatureViewModel(loginUseCase, loginFeatureBridge, coreBookmarkBridge, resources, articleRepository, uiModeDataStore);
  }
}
