/*
 * Records the lazy class-key name for BindsModule's UiModeViewModel map entry.
 */
package dk.tv2.android.core.login.ui;

public final class UiModeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.login.ui.UiModeViewModel";

  static UiModeViewModel keepFieldType;
}
