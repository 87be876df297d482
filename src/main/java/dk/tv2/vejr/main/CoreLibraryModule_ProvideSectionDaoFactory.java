/*
 * Yields a SectionDao by taking a CoreDB from its provider and letting the module's
 * provideSectionDao derive the DAO, with a null DAO rejected.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.CoreDB;
import dk.tv2.android.core.domain.data.database.section.SectionDao;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideSectionDaoFactory implements Factory<SectionDao> {
  private final CoreLibraryModule module;

  private final Provider<CoreDB> coreDBProvider;

  public CoreLibraryModule_ProvideSectionDaoFactory(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    this.module = module;
    this.coreDBProvider = coreDBProvider;
  }

  @Override
  public SectionDao get() {
    // The CoreDB provider is consulted on each call; whether the same database backs every DAO
    // depends on that provider, not on this class.
    return provideSectionDao(module, coreDBProvider.get());
  }

  public static CoreLibraryModule_ProvideSectionDaoFactory create(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    return new CoreLibraryModule_ProvideSectionDaoFactory(module, coreDBProvider);
  }

  public static SectionDao provideSectionDao(CoreLibraryModule instance, CoreDB coreDB) {
    return Preconditions.checkNotNullFromProvides(instance.provideSectionDao(coreDB));
  }
}
