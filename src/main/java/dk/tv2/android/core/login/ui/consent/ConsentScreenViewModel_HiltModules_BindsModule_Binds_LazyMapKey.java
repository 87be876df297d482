/*
 * Holds the lazy class-key name used by BindsModule's ConsentScreenViewModel map entry.
 */
package dk.tv2.android.core.login.ui.consent;

public final class ConsentScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.login.ui.consent.ConsentScreenViewModel";

  static ConsentScreenViewModel keepFieldType;
}
