package dk.tv2.vejr.locations.mapsearch;

/**
 * A class to define the dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap keys for multibinding.
 *
 * <p>See {@link dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap} for how these keys are used.
 */
public final class MapSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds a typed reference so MapSearchViewModel survives shrinking and the string key below
   * still matches a real class name.
   */
  static MapSearchViewModel keepFieldType;

  /**
   * A key for to be used in a dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap map.
   *
   * <p>The associated value can be a javax.inject.Provider of {@link MapSearchViewModel} which will only be provided if requested.
   */
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "dk.tv2.vejr.locations.mapsearch.MapSearchViewModel";
}
