/*
 * Builds ArticleUseCase objects for Dagger from two stored providers: an ArticleApi and an
 * ArticleDao. get resolves both providers on every call and passes the results to newInstance,
 * which calls the constructor. Each get therefore returns a new ArticleUseCase.
 */
package dk.tv2.android.core.domain.usecase.article;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.data.database.article.ArticleDao;
import dk.tv2.android.core.domain.data.network.api.appservice.ArticleApi;

import javax.inject.Provider;

public final class ArticleUseCase_Factory implements Factory<ArticleUseCase> {
  private final Provider<ArticleApi> articleApiProvider;

  private final Provider<ArticleDao> articleDaoProvider;

  public ArticleUseCase_Factory(Provider<ArticleApi> articleApiProvider,
      Provider<ArticleDao> articleDaoProvider) {
    this.articleApiProvider = articleApiProvider;
    this.articleDaoProvider = articleDaoProvider;
  }

  @Override
  public ArticleUseCase get() {
    // The API is resolved before the DAO, and the same order is used in newInstance and the
    // constructor.
    return newInstance(articleApiProvider.get(), articleDaoProvider.get());
  }

  public static ArticleUseCase_Factory create(Provider<ArticleApi> articleApiProvider,
      Provider<ArticleDao> articleDaoProvider) {
    return new ArticleUseCase_Factory(articleApiProvider, articleDaoProvider);
  }

  /**
   * Allows an ArticleUseCase to be built directly with explicit dependencies, skipping the
   * providers.
   */
  public static ArticleUseCase newInstance(ArticleApi articleApi, ArticleDao articleDao) {
    return new ArticleUseCase(articleApi, articleDao);
  }
}
