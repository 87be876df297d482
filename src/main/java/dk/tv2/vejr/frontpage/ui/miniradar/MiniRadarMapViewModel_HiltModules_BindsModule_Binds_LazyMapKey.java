/*
 * Holds MiniRadarMapViewModel's fully qualified class name as a string key; keepFieldType is never
 * assigned.
 */
package dk.tv2.vejr.frontpage.ui.miniradar;

public final class MiniRadarMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MiniRadarMapViewModel keepFieldType;

  public static String lazyClassKeyName =
      "dk.tv2.vejr.frontpage.ui.miniradar.MiniRadarMapViewModel";
}
