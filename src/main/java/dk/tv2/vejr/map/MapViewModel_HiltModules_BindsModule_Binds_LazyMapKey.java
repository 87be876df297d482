/*
 * Exposes MapViewModel's fully qualified class name as a string map key.
 */
package dk.tv2.vejr.map;

public final class MapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MapViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.vejr.map.MapViewModel";
}
