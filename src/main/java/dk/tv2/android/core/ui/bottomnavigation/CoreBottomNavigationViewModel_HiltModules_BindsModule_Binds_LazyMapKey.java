/*
 * Pairs the lazy class key string for the BindsModule binding with a static field typed as
 * CoreBottomNavigationViewModel.
 */
package dk.tv2.android.core.ui.bottomnavigation;

public final class CoreBottomNavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.ui.bottomnavigation.CoreBottomNavigationViewModel";

  static CoreBottomNavigationViewModel keepFieldType;
}
