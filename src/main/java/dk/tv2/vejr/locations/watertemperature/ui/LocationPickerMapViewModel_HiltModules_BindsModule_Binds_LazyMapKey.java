package dk.tv2.vejr.locations.watertemperature.ui;

/**
 * A class to define the dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap keys for multibinding.
 *
 * <p>See {@link dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap} for how these keys are used.
 */
public final class LocationPickerMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field prevents LocationPickerMapViewModel from being removed or renamed while its name
   * is still used as the string key below.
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
