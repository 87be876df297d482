/*
 * Carries the same key string and typed field as the BindsModule holder, here for the KeyModule
 * provide() entry.
 */
package dk.tv2.android.core.ui.bottomnavigation;

public final class CoreBottomNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.ui.bottomnavigation.CoreBottomNavigationViewModel";

  static CoreBottomNavigationViewModel keepFieldType;
}
