package dk.tv2.vejr.locations.addresssearch;

public final class AddressSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Referenced so the view model class is kept under its name for the map key.
  static AddressSearchViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name exactly, because the key is matched by this string.
   */
  public static String lazyClassKeyName = "dk.tv2.vejr.locations.addresssearch.AddressSearchViewModel";
}
