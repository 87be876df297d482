package dk.tv2.vejr.locations.watertemperature.ui;

/**
 * A class to define the dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap keys for multibinding.
 *
 * <p>See {@link dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap} for how these keys are used.
 */
public final class LocationPickerMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay in step with the binds key; both strings name LocationPickerMapViewModel by its
   * fully qualified name.
   */
  static LocationPickerMapViewModel keepFieldType;

  /**
   * A key for to be used in a dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap map.
   *
   * <p>The associated value can be a javax.inject.Provider of {@link LocationPickerMapViewModel} which will only be provided if requested.
   */
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "dk.tv2.vejr.locations.watertemperature.ui.LocationPickerMapViewModel";
}
