package dk.tv2.android.core.editorial.ui.article.articleviews.teaserdeck;

import dagger.internal.InstanceFactory;

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LabelDisplayMode;

import javax.inject.Provider;

/**
 *
 * This class should be treated as a black box API.
 * Please only access members of it that are declared directly in a @AssistedFactory annotated
 * type. Any other API can be changed without warning.
 */
@SuppressWarnings("all")
public final class TeaserDeckViewModel_Companion_TeaserDeckViewModelFactory_Impl implements TeaserDeckViewModel.Companion.TeaserDeckViewModelFactory {
  private final TeaserDeckViewModel_Factory delegateFactory;

  TeaserDeckViewModel_Companion_TeaserDeckViewModelFactory_Impl(
      TeaserDeckViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TeaserDeckViewModel create(String urn, LabelDisplayMode labelDisplayMode,
      int maxCount) {
    // Only urn, label mode and maxCount vary per call; the repository comes from the delegate's
    // provider.
    return delegateFactory.get(urn, labelDisplayMode, maxCount);
  }

  public static Provider<TeaserDeckViewModel.Companion.TeaserDeckViewModelFactory> create(
      TeaserDeckViewModel_Factory delegateFactory) {
    // InstanceFactory returns this single adapter instance for every injection.
    return InstanceFactory.create(new TeaserDeckViewModel_Companion_TeaserDeckViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Same instance wrapping as create, exposed through the dagger.internal.Provider type.
   */
  public static dagger.internal.Provider<TeaserDeckViewModel.Companion.TeaserDeckViewModelFactory> createFactoryProvider(
      TeaserDeckViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TeaserDeckViewModel_Companion_TeaserDeckViewModelFactory_Impl(delegateFactory));
  }
}
