package dk.tv2.vejr.locations.watertemperature.ui;

/**
 * A class to define the dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap keys for multibinding.
 *
 * <p>See {@link dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap} for how these keys are used.
 */
public final class WaterTemperatureViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the binds key string exactly; both name WaterTemperatureViewModel by its fully
   * qualified name.
   */
  static WaterTemperatureViewModel keepFieldType;

  /**
   * A key for to be used in a dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap map.
   *
   * <p>The associated value can be a javax.inject.Provider of {@link WaterTemperatureViewModel} which will only be provided if requested.
   */
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "dk.tv2.vejr.locations.watertemperature.ui.WaterTemperatureViewModel";
}
