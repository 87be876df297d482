/*
 * Creates CoreLiveBlogHandler instances for Dagger, taking the ArticleRepository from a provider.
 * Unlike the view-model factories, it has no caller-supplied arguments, so it implements Factory
 * and can be injected directly. Each call to get fetches the repository and passes it to
 * newInstance.
 */
package dk.tv2.android.core.editorial.ui.article.util.liveblog;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository;

public final class CoreLiveBlogHandler_Factory implements Factory<CoreLiveBlogHandler> {
  private final Provider<ArticleRepository> articleRepositoryProvider;

  private CoreLiveBlogHandler_Factory(Provider<ArticleRepository> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public CoreLiveBlogHandler get() {
    return newInstance(articleRepositoryProvider.get());
  }

  public static CoreLiveBlogHandler_Factory create(
      Provider<ArticleRepository> articleRepositoryProvider) {
    return new CoreLiveBlogHandler_Factory(articleRepositoryProvider);
  }

  public static CoreLiveBlogHandler newInstance(ArticleRepository articleRepository) {
    return new CoreLiveBlogHandler(articleRepository);
  }
}
