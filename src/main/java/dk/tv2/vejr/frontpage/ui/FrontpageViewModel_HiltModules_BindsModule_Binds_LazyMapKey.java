/*
 * Holds FrontpageViewModel's fully qualified class name as a string key; keepFieldType is never
 * assigned.
 */
package dk.tv2.vejr.frontpage.ui;

public final class FrontpageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FrontpageViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.vejr.frontpage.ui.FrontpageViewModel";
}
