/*
 * Adapts the assisted view-model factory interface to CoreArticleViewModel_Factory. create passes
 * the four per-screen strings through to the delegate, which adds its injected dependencies and
 * builds the view model. The two static methods wrap one adapter in an InstanceFactory so the
 * dependency graph can hand it out, and they differ only in the Provider type they return.
 */
package dk.tv2.android.core.editorial.ui.article;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CoreArticleViewModel_Companion_CoreArticleViewModelFactory_Impl implements CoreArticleViewModel.Companion.CoreArticleViewModelFactory {
  private final CoreArticleViewModel_Factory delegateFactory;

  CoreArticleViewModel_Companion_CoreArticleViewModelFactory_Impl(
      CoreArticleViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CoreArticleViewModel create(String articleId, String pinnedViewId, String navigationSource,
      String contentType) {
    return delegateFactory.get(articleId, pinnedViewId, navigationSource, contentType);
  }

  public static Provider<CoreArticleViewModel.Companion.CoreArticleViewModelFactory> create(
      CoreArticleViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoreArticleViewModel_Companion_CoreArticleViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Same adapter as the static create, but typed as Dagger's internal Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<CoreArticleViewModel.Companion.CoreArticleViewModelFactory> createFactoryProvider(
      CoreArticleViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CoreArticleViewModel_Companion_CoreArticleViewModelFactory_Impl(delegateFactory));
  }
}
