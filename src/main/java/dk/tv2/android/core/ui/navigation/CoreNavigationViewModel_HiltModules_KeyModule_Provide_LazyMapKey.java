/*
 * Holds the class name string that keys the KeyModule key-set entry for CoreNavigationViewModel.
 */
package dk.tv2.android.core.ui.navigation;

public final class CoreNavigationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CoreNavigationViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.navigation.CoreNavigationViewModel";
}
