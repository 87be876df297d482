/*
 * Produces WhatsNewViewModel objects for Dagger from two held providers, one for
 * ReleaseNoteRepository and one for CoreDataStore. get() resolves both and passes them to
 * newInstance() in the order the view model constructor takes them.
 */
package dk.tv2.android.core.ui.mypage.whatsnew;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.usecase.releasenote.ReleaseNoteRepository;
import dk.tv2.android.core.domain.utils.datastore.CoreDataStore;

import javax.inject.Provider;

public final class WhatsNewViewModel_Factory implements Factory<WhatsNewViewModel> {
  private final Provider<ReleaseNoteRepository> releaseNoteRepositoryProvider;

  private final Provider<CoreDataStore> coreDataStoreProvider;

  public WhatsNewViewModel_Factory(
      Provider<ReleaseNoteRepository> releaseNoteRepositoryProvider,
      Provider<CoreDataStore> coreDataStoreProvider) {
    this.releaseNoteRepositoryProvider = releaseNoteRepositoryProvider;
    this.coreDataStoreProvider = coreDataStoreProvider;
  }

  @Override
  public WhatsNewViewModel get() {
    // Java evaluates arguments left to right, so the release note provider is queried before the
    // data store provider on every call.
    return newInstance(releaseNoteRepositoryProvider.get(), coreDataStoreProvider.get());
  }

  public static WhatsNewViewModel_Factory create(
      Provider<ReleaseNoteRepository> releaseNoteRepositoryProvider,
      Provider<CoreDataStore> coreDataStoreProvider) {
    return new WhatsNewViewModel_Factory(releaseNoteRepositoryProvider, coreDataStoreProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the view model without any
   * provider.
   */
  public static WhatsNewViewModel newInstance(ReleaseNoteRepository releaseNoteRepository,
      CoreDataStore coreDataStore) {
    return new WhatsNewViewModel(releaseNoteRepository, coreDataStore);
  }
}
