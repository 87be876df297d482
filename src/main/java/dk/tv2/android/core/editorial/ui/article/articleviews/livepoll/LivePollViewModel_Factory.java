/*
 * Builds LivePollViewModel instances by combining a caller-supplied EditorialLivePollContent with
 * a LivePollRepository and a LoginUseCase taken from Dagger providers. The assisted factory
 * implementation calls get with the content, and get fetches both dependencies and forwards
 * everything to newInstance, the one place the constructor is invoked.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.livepoll;

import dagger.internal.Provider;

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialLivePollContent;
import dk.tv2.android.core.editorial.domain.repository.livepoll.LivePollRepository;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;

public final class LivePollViewModel_Factory {
  private final Provider<LivePollRepository> livePollRepositoryProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private LivePollViewModel_Factory(Provider<LivePollRepository> livePollRepositoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    this.livePollRepositoryProvider = livePollRepositoryProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  /**
   * The providers are queried on every call, so the instances returned follow whatever scope their
   * bindings have, and the content is passed straight through without being kept in this factory.
   */
  public LivePollViewModel get(EditorialLivePollContent content) {
    return newInstance(content, livePollRepositoryProvider.get(), loginUseCaseProvider.get());
  }

  public static LivePollViewModel_Factory create(
      Provider<LivePollRepository> livePollRepositoryProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    return new LivePollViewModel_Factory(livePollRepositoryProvider, loginUseCaseProvider);
  }

  public static LivePollViewModel newInstance(EditorialLivePollContent content,
      LivePollRepository livePollRepository, LoginUseCase loginUseCase) {
    return new LivePollViewModel(content, livePollRepository, loginUseCase);
  }
}
