/*
 * Records the lazy class-key name for KeyModule's UiModeViewModel key-set entry.
 */
package dk.tv2.android.core.login.ui;

public final class UiModeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.login.ui.UiModeViewModel";

  static UiModeViewModel keepFieldType;
}
