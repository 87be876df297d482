/*
 * Stores CoreDarkModeViewModel's fully qualified name as the string key for the BindsModule map
 * entry.
 */
package dk.tv2.android.core.ui.mypage.darkmode;

public final class CoreDarkModeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.ui.mypage.darkmode.CoreDarkModeViewModel";

  static CoreDarkModeViewModel keepFieldType;
}
