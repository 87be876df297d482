/*
 * Supplies a SubjectDao by passing the CoreDB from its provider to
 * CoreLibraryModule.provideSubjectDao, and fails on a null result.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.CoreDB;
import dk.tv2.android.core.domain.data.database.subject.SubjectDao;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideSubjectDaoFactory implements Factory<SubjectDao> {
  private final CoreLibraryModule module;

  private final Provider<CoreDB> coreDBProvider;

  public CoreLibraryModule_ProvideSubjectDaoFactory(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    this.module = module;
    this.coreDBProvider = coreDBProvider;
  }

  @Override
  public SubjectDao get() {
    // The CoreDB is requested from its provider on every call, before the module method runs, and
    // nothing is cached in this class.
    return provideSubjectDao(module, coreDBProvider.get());
  }

  public static CoreLibraryModule_ProvideSubjectDaoFactory create(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    return new CoreLibraryModule_ProvideSubjectDaoFactory(module, coreDBProvider);
  }

  public static SubjectDao provideSubjectDao(CoreLibraryModule instance, CoreDB coreDB) {
    // A null DAO returned by the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSubjectDao(coreDB));
  }
}
