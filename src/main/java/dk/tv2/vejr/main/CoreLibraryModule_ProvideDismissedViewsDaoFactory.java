/*
 * Supplies a DismissedViewsDao by resolving a CoreDB through its provider and passing it to
 * CoreLibraryModule.provideDismissedViewsDao. It follows the same shape as the ConfigurationDao
 * factory: the database is requested lazily inside get(), and the module's result is null-checked
 * before it is returned.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.CoreDB;
import dk.tv2.android.core.domain.data.database.views.DismissedViewsDao;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideDismissedViewsDaoFactory implements Factory<DismissedViewsDao> {
  private final CoreLibraryModule module;

  /**
   * Unresolved database source; it is consulted on each get().
   */
  private final Provider<CoreDB> coreDBProvider;

  public CoreLibraryModule_ProvideDismissedViewsDaoFactory(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    this.module = module;
    this.coreDBProvider = coreDBProvider;
  }

  @Override
  public DismissedViewsDao get() {
    return provideDismissedViewsDao(module, coreDBProvider.get());
  }

  public static CoreLibraryModule_ProvideDismissedViewsDaoFactory create(CoreLibraryModule module,
      Provider<CoreDB> coreDBProvider) {
    return new CoreLibraryModule_ProvideDismissedViewsDaoFactory(module, coreDBProvider);
  }

  public static DismissedViewsDao provideDismissedViewsDao(CoreLibraryModule instance,
      CoreDB coreDB) {
    // A null DAO from the module leads to a NullPointerException instead of a returned value.
    return Preconditions.checkNotNullFromProvides(instance.provideDismissedViewsDao(coreDB));
  }
}
