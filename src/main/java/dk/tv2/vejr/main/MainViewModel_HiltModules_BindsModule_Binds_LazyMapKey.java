/*
 * Exposes MainViewModel's fully qualified class name as a string map key.
 */
package dk.tv2.vejr.main;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.vejr.main.MainViewModel";
}
