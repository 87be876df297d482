/*
 * Supplies an IDismissedViewsController by passing a DismissedViewsDao to
 * CoreLibraryModule.provideIDismissedController. The DAO comes from its provider inside get(), so
 * the DAO and anything it depends on are resolved only when a controller is requested. The
 * module's result is null-checked before it is returned.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.views.DismissedViewsDao;
import dk.tv2.android.core.domain.interfaces.IDismissedViewsController;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideIDismissedControllerFactory implements Factory<IDismissedViewsController> {
  private final CoreLibraryModule module;

  /**
   * The controller's only input; it is obtained on each get() rather than stored.
   */
  private final Provider<DismissedViewsDao> dismissedViewsDaoProvider;

  public CoreLibraryModule_ProvideIDismissedControllerFactory(CoreLibraryModule module,
      Provider<DismissedViewsDao> dismissedViewsDaoProvider) {
    this.module = module;
    this.dismissedViewsDaoProvider = dismissedViewsDaoProvider;
  }

  @Override
  public IDismissedViewsController get() {
    return provideIDismissedController(module, dismissedViewsDaoProvider.get());
  }

  public static CoreLibraryModule_ProvideIDismissedControllerFactory create(
      CoreLibraryModule module, Provider<DismissedViewsDao> dismissedViewsDaoProvider) {
    // The parameter list wraps differently from the other create methods but does the same thing
    // as the constructor.
    return new CoreLibraryModule_ProvideIDismissedControllerFactory(module, dismissedViewsDaoProvider);
  }

  public static IDismissedViewsController provideIDismissedController(CoreLibraryModule instance,
      DismissedViewsDao dismissedViewsDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns no controller.
    return Preconditions.checkNotNullFromProvides(instance.provideIDismissedController(dismissedViewsDao));
  }
}
