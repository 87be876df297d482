/*
 * Builds CoreLatestNewsViewModel instances for the dependency graph: create stores a
 * SubjectRepository provider, and each get call takes a repository from it and passes that
 * repository to newInstance.
 */
package dk.tv2.android.core.ui.mypage.latestnews;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.editorial.domain.repository.subject.SubjectRepository;

public final class CoreLatestNewsViewModel_Factory implements Factory<CoreLatestNewsViewModel> {
  private final Provider<SubjectRepository> subjectRepositoryProvider;

  private CoreLatestNewsViewModel_Factory(Provider<SubjectRepository> subjectRepositoryProvider) {
    this.subjectRepositoryProvider = subjectRepositoryProvider;
  }

  @Override
  public CoreLatestNewsViewModel get() {
    // The provider is asked on every call, so repository sharing across view models follows the
    // provider's scope.
    return newInstance(subjectRepositoryProvider.get());
  }

  public static CoreLatestNewsViewModel_Factory create(
      Provider<SubjectRepository> subjectRepositoryProvider) {
    return new CoreLatestNewsViewModel_Factory(subjectRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository, skipping the provider.
   */
  public static CoreLatestNewsViewModel newInstance(SubjectRepository subjectRepository) {
    return new CoreLatestNewsViewModel(subjectRepository);
  }
}
