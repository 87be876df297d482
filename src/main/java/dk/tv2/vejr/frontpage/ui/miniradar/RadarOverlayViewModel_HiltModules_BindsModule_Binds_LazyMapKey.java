/*
 * Holds RadarOverlayViewModel's fully qualified class name as a string key; keepFieldType is never
 * assigned.
 */
package dk.tv2.vejr.frontpage.ui.miniradar;

public final class RadarOverlayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RadarOverlayViewModel keepFieldType;

  public static String lazyClassKeyName =
      "dk.tv2.vejr.frontpage.ui.miniradar.RadarOverlayViewModel";
}
