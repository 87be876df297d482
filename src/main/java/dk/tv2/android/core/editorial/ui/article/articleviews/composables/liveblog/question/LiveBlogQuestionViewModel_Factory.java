/*
 * Builds LiveBlogQuestionViewModel instances from one caller-given content item plus three
 * dependencies drawn from stored providers. create fixes the providers. get fetches each one on
 * every call and passes them with the item to newInstance, which calls the constructor.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question;

import dagger.internal.Provider;

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogQuestionContent;
import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;

public final class LiveBlogQuestionViewModel_Factory {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<LiveBlogQuestionResources> resourcesProvider;

  private LiveBlogQuestionViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<LiveBlogQuestionResources> resourcesProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public LiveBlogQuestionViewModel get(LiveBlogQuestionContent item) {
    // Order is item, login use case, article repository, resources, matching newInstance and the
    // constructor; providers are queried on each call, so nothing is cached here.
    return newInstance(item, loginUseCaseProvider.get(), articleRepositoryProvider.get(), resourcesProvider.get());
  }

  public static LiveBlogQuestionViewModel_Factory create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<LiveBlogQuestionResources> resourcesProvider) {
    return new LiveBlogQuestionViewModel_Factory(loginUseCaseProvider, articleRepositoryProvider, resourcesProvider);
  }

  /**
   * Usable without providers when all values are already at hand; get goes through it so
   * construction happens in one place.
   */
  public static LiveBlogQuestionViewModel newInstance(LiveBlogQuestionContent item,
      LoginUseCase loginUseCase, ArticleRepository articleRepository,
      LiveBlogQuestionResources resources) {
    return new LiveBlogQuestionViewModel(item, loginUseCase, articleRepository, resources);
  }
}
