package dk.tv2.vejr.locations;

public final class LocationSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Referenced so the view model class is kept under its name for the map key.
  static LocationSearchViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name exactly, since the key is matched by this string.
   */
  public static String lazyClassKeyName = "dk.tv2.vejr.locations.LocationSearchViewModel";
}
