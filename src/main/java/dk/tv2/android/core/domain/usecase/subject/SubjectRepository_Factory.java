/*
 * Builds a SubjectRepository for dependency injection from four providers: a section API, a
 * subject DAO, a section DAO and a coroutine scope. The constructor stores the providers. Each
 * get() call pulls one value from every provider and passes them to newInstance, which runs the
 * SubjectRepository constructor. The static create method is a shortcut for the constructor, and
 * newInstance lets callers that already hold the four values skip the providers.
 */
package dk.tv2.android.core.domain.usecase.subject;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.data.database.section.SectionDao;
import dk.tv2.android.core.domain.data.database.subject.SubjectDao;
import dk.tv2.android.core.domain.data.network.api.appservice.SectionApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SubjectRepository_Factory implements Factory<SubjectRepository> {
  private final Provider<SectionApi> sectionApiProvider;

  private final Provider<SubjectDao> subjectDaoProvider;

  /**
   * Supplies the SectionDao, which goes in as the third SubjectRepository constructor argument.
   */
  private final Provider<SectionDao> sectionsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SubjectRepository_Factory(Provider<SectionApi> sectionApiProvider,
      Provider<SubjectDao> subjectDaoProvider, Provider<SectionDao> sectionsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.sectionApiProvider = sectionApiProvider;
    this.subjectDaoProvider = subjectDaoProvider;
    this.sectionsProvider = sectionsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SubjectRepository get() {
    // The providers are read in the order of the SubjectRepository constructor parameters. Whether
    // each value is new or shared depends on the provider, not on this class.
    return newInstance(sectionApiProvider.get(), subjectDaoProvider.get(), sectionsProvider.get(), coroutineScopeProvider.get());
  }

  public static SubjectRepository_Factory create(Provider<SectionApi> sectionApiProvider,
      Provider<SubjectDao> subjectDaoProvider, Provider<SectionDao> sectionsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SubjectRepository_Factory(sectionApiProvider, subjectDaoProvider, sectionsProvider, coroutineScopeProvider);
  }

  public static SubjectRepository newInstance(SectionApi sectionApi, SubjectDao subjectDao,
      SectionDao sectionsProvider, CoroutineScope coroutineScope) {
    return new SubjectRepository(sectionApi, subjectDao, sectionsProvider, coroutineScope);
  }
}
