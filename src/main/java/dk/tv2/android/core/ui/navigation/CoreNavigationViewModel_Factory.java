/*
 * Supplies CoreNavigationViewModel to Dagger through one shared factory instance; get delegates to
 * newInstance, which builds a fresh view model with no dependencies on each call.
 */
package dk.tv2.android.core.ui.navigation;

import dagger.internal.Factory;

public final class CoreNavigationViewModel_Factory implements Factory<CoreNavigationViewModel> {
  @Override
  public CoreNavigationViewModel get() {
    return newInstance();
  }

  public static CoreNavigationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoreNavigationViewModel newInstance() {
    return new CoreNavigationViewModel();
  }

  private static final class InstanceHolder {
    static final CoreNavigationViewModel_Factory INSTANCE = new CoreNavigationViewModel_Factory();
  }
}
