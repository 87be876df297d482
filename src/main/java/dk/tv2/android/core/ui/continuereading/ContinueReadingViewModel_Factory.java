/*
 * Builds ContinueReadingViewModel instances from four providers: an ArticleUseCase, a
 * CoreDataStore, a UserProfileUseCase and a Tv2Login. The static create method stores the
 * providers, get() resolves each of them at call time, and newInstance passes the values straight
 * to the view model constructor in the same order.
 */
package dk.tv2.android.core.ui.continuereading;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.usecase.article.ArticleUseCase;
import dk.tv2.android.core.domain.utils.datastore.CoreDataStore;
import dk.tv2.android.core.domain.utils.login.UserProfileUseCase;
import dk.tv2.android.login.Tv2Login;

import javax.inject.Provider;

public final class ContinueReadingViewModel_Factory implements Factory<ContinueReadingViewModel> {
  private final Provider<ArticleUseCase> articleUseCaseProvider;

  private final Provider<CoreDataStore> coreDataStoreProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  private final Provider<Tv2Login> tv2LoginProvider;

  public ContinueReadingViewModel_Factory(Provider<ArticleUseCase> articleUseCaseProvider,
      Provider<CoreDataStore> coreDataStoreProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider, Provider<Tv2Login> tv2LoginProvider) {
    this.articleUseCaseProvider = articleUseCaseProvider;
    this.coreDataStoreProvider = coreDataStoreProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.tv2LoginProvider = tv2LoginProvider;
  }

  @Override
  public ContinueReadingViewModel get() {
    // Every call yields a new view model. The providers are read left to right, and a null
    // provider field fails here with a NullPointerException.
    return newInstance(articleUseCaseProvider.get(), coreDataStoreProvider.get(), userProfileUseCaseProvider.get(), tv2LoginProvider.get());
  }

  public static ContinueReadingViewModel_Factory create(
      Provider<ArticleUseCase> articleUseCaseProvider,
      Provider<CoreDataStore> coreDataStoreProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<Tv2Login> tv2LoginProvider) {
    return new ContinueReadingViewModel_Factory(articleUseCaseProvider, coreDataStoreProvider, userProfileUseCaseProvider, tv2LoginProvider);
  }

  /**
   * Can be used without Dagger when all four dependencies are already built; it performs no checks
   * of its own.
   */
  public static ContinueReadingViewModel newInstance(ArticleUseCase articleUseCase,
      CoreDataStore coreDataStore, UserProfileUseCase userProfileUseCase, Tv2Login tv2Login) {
    return new ContinueReadingViewModel(articleUseCase, coreDataStore, userProfileUseCase, tv2Login);
  }
}
