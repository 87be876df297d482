package dk.tv2.vejr.locations.customlocation;

public final class CustomLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Referenced so the view model class is kept under its name for the map key.
  static CustomLocationViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name exactly, because the key is matched by this string.
   */
  public static String lazyClassKeyName = "dk.tv2.vejr.locations.customlocation.CustomLocationViewModel";
}
