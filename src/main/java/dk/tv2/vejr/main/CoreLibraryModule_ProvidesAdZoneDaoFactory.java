/*
 * Supplies an AdZoneDao by passing the CoreDB from its provider to
 * CoreLibraryModule.providesAdZoneDao, and rejects a null DAO.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.CoreDB;
import dk.tv2.android.core.domain.data.database.adzone.AdZoneDao;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvidesAdZoneDaoFactory implements Factory<AdZoneDao> {
  private final CoreLibraryModule module;

  private final Provider<CoreDB> coreDBProvider;

  public CoreLibraryModule_ProvidesAdZoneDaoFactory(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    this.module = module;
    this.coreDBProvider = coreDBProvider;
  }

  @Override
  public AdZoneDao get() {
    // The CoreDB provider is queried on each call before the module runs, and this class caches
    // neither the database nor the DAO.
    return providesAdZoneDao(module, coreDBProvider.get());
  }

  public static CoreLibraryModule_ProvidesAdZoneDaoFactory create(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    return new CoreLibraryModule_ProvidesAdZoneDaoFactory(module, coreDBProvider);
  }

  public static AdZoneDao providesAdZoneDao(CoreLibraryModule instance, CoreDB coreDB) {
    // A null from the module shows up here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAdZoneDao(coreDB));
  }
}
