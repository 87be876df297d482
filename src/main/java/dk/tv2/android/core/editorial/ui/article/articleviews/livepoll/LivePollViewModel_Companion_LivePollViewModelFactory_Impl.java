package dk.tv2.android.core.editorial.ui.article.articleviews.livepoll;

import dagger.internal.InstanceFactory;

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialLivePollContent;

import javax.inject.Provider;

/**
 *
 * This class should be treated as a black box API.
 * Please only access members of it that are declared directly in a @AssistedFactory annotated
 * type. Any other API can be changed without warning.
 */
@SuppressWarnings("all")
public final class LivePollViewModel_Companion_LivePollViewModelFactory_Impl implements LivePollViewModel.Companion.LivePollViewModelFactory {
  /**
   * All creation is forwarded to this delegate; this class only adapts it to the assisted factory
   * interface.
   */
  private final LivePollViewModel_Factory delegateFactory;

  LivePollViewModel_Companion_LivePollViewModelFactory_Impl(LivePollViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LivePollViewModel create(
      EditorialLivePollContent content) {
    // Only the content varies per call; the repository and login use case come from the delegate's
    // providers on each call, so every view model gets whatever instances those bindings yield.
    return delegateFactory.get(content);
  }

  public static Provider<LivePollViewModel.Companion.LivePollViewModelFactory> create(
      LivePollViewModel_Factory delegateFactory) {
    // InstanceFactory wraps one fixed instance, so every injection of the factory interface
    // receives this same object.
    return InstanceFactory.create(new LivePollViewModel_Companion_LivePollViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, but typed as dagger.internal.Provider for callers that use that
   * provider type.
   */
  public static dagger.internal.Provider<LivePollViewModel.Companion.LivePollViewModelFactory> createFactoryProvider(
      LivePollViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LivePollViewModel_Companion_LivePollViewModelFactory_Impl(delegateFactory));
  }
}
