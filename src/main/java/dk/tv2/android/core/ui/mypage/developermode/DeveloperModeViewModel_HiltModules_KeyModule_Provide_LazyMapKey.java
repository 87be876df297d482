/*
 * Stores DeveloperModeViewModel's fully qualified name as the string key for its KeyModule key-set
 * entry.
 */
package dk.tv2.android.core.ui.mypage.developermode;

public final class DeveloperModeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.ui.mypage.developermode.DeveloperModeViewModel";

  static DeveloperModeViewModel keepFieldType;
}
