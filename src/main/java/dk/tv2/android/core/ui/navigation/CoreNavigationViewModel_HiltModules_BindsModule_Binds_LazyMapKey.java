/*
 * Holds the fully qualified class name used as the lazy map key for the BindsModule entry.
 */
package dk.tv2.android.core.ui.navigation;

public final class CoreNavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CoreNavigationViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.navigation.CoreNavigationViewModel";
}
