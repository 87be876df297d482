/*
 * Adapts the assisted factory interface for LiveBlogQuestionViewModel to
 * LiveBlogQuestionViewModel_Factory. create takes the LiveBlogQuestionContent item, and the
 * delegate adds the login, repository and resource dependencies before building the view model.
 * The static methods wrap one adapter in an InstanceFactory, so the graph always hands out that
 * same adapter; they differ only in the Provider type returned.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question;

import dagger.internal.InstanceFactory;

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogQuestionContent;

import javax.inject.Provider;

public final class LiveBlogQuestionViewModel_Companion_LiveBlogQuestionViewModelFactory_Impl implements LiveBlogQuestionViewModel.Companion.LiveBlogQuestionViewModelFactory {
  private final LiveBlogQuestionViewModel_Factory delegateFactory;

  LiveBlogQuestionViewModel_Companion_LiveBlogQuestionViewModelFactory_Impl(
      LiveBlogQuestionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LiveBlogQuestionViewModel create(LiveBlogQuestionContent item) {
    return delegateFactory.get(item);
  }

  public static Provider<LiveBlogQuestionViewModel.Companion.LiveBlogQuestionViewModelFactory> create(
      LiveBlogQuestionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LiveBlogQuestionViewModel_Companion_LiveBlogQuestionViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Variant typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<LiveBlogQuestionViewModel.Companion.LiveBlogQuestionViewModelFactory> createFactoryProvider(
      LiveBlogQuestionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LiveBlogQuestionViewModel_Companion_LiveBlogQuestionViewModelFactory_Impl(delegateFactory));
  }
}
