/*
 * Supplies LatestNewsViewModel objects to Dagger from a held provider of SubjectRepository. get()
 * resolves the provider and passes the repository to newInstance(), which can also be called
 * directly when a repository is already at hand.
 */
package dk.tv2.android.core.ui.mypage.latestnews;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.usecase.subject.SubjectRepository;

import javax.inject.Provider;

public final class LatestNewsViewModel_Factory implements Factory<LatestNewsViewModel> {
  private final Provider<SubjectRepository> subjectRepositoryProvider;

  public LatestNewsViewModel_Factory(Provider<SubjectRepository> subjectRepositoryProvider) {
    this.subjectRepositoryProvider = subjectRepositoryProvider;
  }

  @Override
  public LatestNewsViewModel get() {
    // The repository is fetched only here, on each get() call, so constructing the factory never
    // touches it.
    return newInstance(subjectRepositoryProvider.get());
  }

  public static LatestNewsViewModel_Factory create(
      Provider<SubjectRepository> subjectRepositoryProvider) {
    return new LatestNewsViewModel_Factory(subjectRepositoryProvider);
  }

  public static LatestNewsViewModel newInstance(SubjectRepository subjectRepository) {
    return new LatestNewsViewModel(subjectRepository);
  }
}
