/*
 * Holds the lazy class-key name used by KeyModule's ConsentScreenViewModel key-set entry.
 */
package dk.tv2.android.core.login.ui.consent;

public final class ConsentScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.login.ui.consent.ConsentScreenViewModel";

  static ConsentScreenViewModel keepFieldType;
}
