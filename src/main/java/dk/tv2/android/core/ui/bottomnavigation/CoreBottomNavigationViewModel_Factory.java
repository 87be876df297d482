/*
 * Builds CoreBottomNavigationViewModel instances for Dagger from three providers kept in final
 * fields. The constructor is private, so create() is the only way to get a factory. get() asks the
 * providers for an AppEnvironment, a CoreBottomNavigationBridge and an ArticleRepository, in that
 * order, and passes them to newInstance(), which calls the view model constructor. The factory
 * keeps no other state between calls.
 */
package dk.tv2.android.core.ui.bottomnavigation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.common.network.AppEnvironment;
import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository;

public final class CoreBottomNavigationViewModel_Factory implements Factory<CoreBottomNavigationViewModel> {
  private final Provider<AppEnvironment> appEnvironmentProvider;

  private final Provider<CoreBottomNavigationBridge> bottomNavigationBridgeProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private CoreBottomNavigationViewModel_Factory(Provider<AppEnvironment> appEnvironmentProvider,
      Provider<CoreBottomNavigationBridge> bottomNavigationBridgeProvider,
      Provider<ArticleRepository> articleRepositoryProvider) {
    this.appEnvironmentProvider = appEnvironmentProvider;
    this.bottomNavigationBridgeProvider = bottomNavigationBridgeProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public CoreBottomNavigationViewModel get() {
    // The providers are asked again on every get(). Whether the view model gets shared or fresh
    // dependencies depends on how each provider is bound, not on this factory.
    return newInstance(appEnvironmentProvider.get(), bottomNavigationBridgeProvider.get(), articleRepositoryProvider.get());
  }

  public static CoreBottomNavigationViewModel_Factory create(
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<CoreBottomNavigationBridge> bottomNavigationBridgeProvider,
      Provider<ArticleRepository> articleRepositoryProvider) {
    return new CoreBottomNavigationViewModel_Factory(appEnvironmentProvider, bottomNavigationBridgeProvider, articleRepositoryProvider);
  }

  /**
   * Static route that skips the providers, for callers that already hold all three dependencies.
   */
  public static CoreBottomNavigationViewModel newInstance(AppEnvironment appEnvironment,
      CoreBottomNavigationBridge bottomNavigationBridge, ArticleRepository articleRepository) {
    return new CoreBottomNavigationViewModel(appEnvironment, bottomNavigationBridge, articleRepository);
  }
}
