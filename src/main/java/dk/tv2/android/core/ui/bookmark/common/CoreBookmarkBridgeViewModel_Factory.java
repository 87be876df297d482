/*
 * Builds CoreBookmarkBridgeViewModel objects for Dagger from six providers: the article
 * repository, the login feature bridge, login feature resources, the bookmark bridge, the app
 * environment and the login use case. create stores the providers. Each get call resolves all six
 * of them and passes the values to newInstance. newInstance gives them to the constructor in the
 * same order.
 */
package dk.tv2.android.core.ui.bookmark.common;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.common.network.AppEnvironment;
import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;
import dk.tv2.android.core.ui.login.feature.LoginFeatureBridge;
import dk.tv2.android.core.ui.login.feature.LoginFeatureResources;

public final class CoreBookmarkBridgeViewModel_Factory implements Factory<CoreBookmarkBridgeViewModel> {
  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<LoginFeatureBridge> loginFeatureBridgeProvider;

  private final Provider<LoginFeatureResources> loginFeatureResourcesProvider;

  private final Provider<CoreBookmarkBridge> coreBookmarkBridgeProvider;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private CoreBookmarkBridgeViewModel_Factory(Provider<ArticleRepository> articleRepositoryProvider,
      Provider<LoginFeatureBridge> loginFeatureBridgeProvider,
      Provider<LoginFeatureResources> loginFeatureResourcesProvider,
      Provider<CoreBookmarkBridge> coreBookmarkBridgeProvider,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.loginFeatureBridgeProvider = loginFeatureBridgeProvider;
    this.loginFeatureResourcesProvider = loginFeatureResourcesProvider;
    this.coreBookmarkBridgeProvider = coreBookmarkBridgeProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public CoreBookmarkBridgeViewModel get() {
    // All six providers are resolved again on every call. CoreBookmarkBridge_Factory returns a new
    // bridge on each get. So this view model shares a bridge with other code only if the provider
    // passed in for the bridge is scoped.
    return newInstance(articleRepositoryProvider.get(), loginFeatureBridgeProvider.get(), loginFeatureResourcesProvider.get(), coreBookmarkBridgeProvider.get(), appEnvironmentProvider.get(), loginUseCaseProvider.get());
  }

  public static CoreBookmarkBridgeViewModel_Factory create(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<LoginFeatureBridge> loginFeatureBridgeProvider,
      Provider<LoginFeatureResources> loginFeatureResourcesProvider,
      Provider<CoreBookmarkBridge> coreBookmarkBridgeProvider,
      Provider<AppEnvironment> appEnvironmentProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    // The constructor is private, so this is the only way to build the factory. Each argument is
    // stored in the field of its own type, and get reads those fields.
    return new CoreBookmarkBridgeViewModel_Factory(articleRepositoryProvider, loginFeatureBridgeProvider, loginFeatureResourcesProvider, coreBookmarkBridgeProvider, appEnvironmentProvider, loginUseCaseProvider);
  }

  /**
   * This method is public and static so a caller that already holds the six dependencies can build
   * the view model without going through providers.
   */
  public static CoreBookmarkBridgeViewModel newInstance(ArticleRepository articleRepository,
      LoginFeatureBridge loginFeatureBridge, LoginFeatureResources loginFeatureResources,
      CoreBookmarkBridge coreBookmarkBridge, AppEnvironment appEnvironment,
      LoginUseCase loginUseCase) {
    return new CoreBookmarkBridgeViewModel(articleRepository, loginFeatureBridge, loginFeatureResources, coreBookmarkBridge, appEnvironment, loginUseCase);
  }
}
