/*
 * Builds CoreBookmarkViewModel objects for Dagger from three providers: an article repository, a
 * data store and a login use case. create keeps the providers. Each get call pulls one value from
 * every provider and hands the three values to newInstance, which calls the constructor in that
 * fixed order.
 */
package dk.tv2.android.core.ui.bookmark;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.domain.data.datastore.CoreDataStore;
import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;

public final class CoreBookmarkViewModel_Factory implements Factory<CoreBookmarkViewModel> {
  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<CoreDataStore> coreDataStoreProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private CoreBookmarkViewModel_Factory(Provider<ArticleRepository> articleRepositoryProvider,
      Provider<CoreDataStore> coreDataStoreProvider, Provider<LoginUseCase> loginUseCaseProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.coreDataStoreProvider = coreDataStoreProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public CoreBookmarkViewModel get() {
    // The factory caches nothing, so every call builds a new view model. Whether its dependencies
    // are shared between view models is set by how each provider passed to create is scoped.
    return newInstance(articleRepositoryProvider.get(), coreDataStoreProvider.get(), loginUseCaseProvider.get());
  }

  public static CoreBookmarkViewModel_Factory create(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<CoreDataStore> coreDataStoreProvider, Provider<LoginUseCase> loginUseCaseProvider) {
    return new CoreBookmarkViewModel_Factory(articleRepositoryProvider, coreDataStoreProvider, loginUseCaseProvider);
  }

  /**
   * This method is public and static so a caller that already holds the three dependencies can
   * build the view model without providers.
   */
  public static CoreBookmarkViewModel newInstance(ArticleRepository articleRepository,
      CoreDataStore coreDataStore, LoginUseCase loginUseCase) {
    return new CoreBookmarkViewModel(articleRepository, coreDataStore, loginUseCase);
  }
}
