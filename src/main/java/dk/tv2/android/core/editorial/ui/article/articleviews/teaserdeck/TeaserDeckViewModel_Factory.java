/*
 * Builds TeaserDeckViewModel instances from a caller-supplied urn, label display mode and maximum
 * count, plus a TeaserRepository taken from a Dagger provider. The assisted factory implementation
 * calls get, which fetches the repository and passes everything to newInstance, the one place the
 * constructor is invoked.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.teaserdeck;

import dagger.internal.Provider;

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LabelDisplayMode;
import dk.tv2.android.core.editorial.domain.repository.teasers.TeaserRepository;

public final class TeaserDeckViewModel_Factory {
  private final Provider<TeaserRepository> teaserRepositoryProvider;

  private TeaserDeckViewModel_Factory(Provider<TeaserRepository> teaserRepositoryProvider) {
    this.teaserRepositoryProvider = teaserRepositoryProvider;
  }

  public TeaserDeckViewModel get(String urn, LabelDisplayMode labelDisplayMode,
      int maxCount) {
    return newInstance(teaserRepositoryProvider.get(), urn, labelDisplayMode, maxCount);
  }

  public static TeaserDeckViewModel_Factory create(
      Provider<TeaserRepository> teaserRepositoryProvider) {
    return new TeaserDeckViewModel_Factory(teaserRepositoryProvider);
  }

  /**
   * The argument order differs from get: the repository comes first here, followed by the three
   * caller-supplied values.
   */
  public static TeaserDeckViewModel newInstance(TeaserRepository teaserRepository,
      String urn, LabelDisplayMode labelDisplayMode, int maxCount) {
    return new TeaserDeckViewModel(teaserRepository, urn, labelDisplayMode, maxCount);
  }
}
