package dk.tv2.vejr.locations.mapsearch;

/**
 * A class to define the dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap keys for multibinding.
 *
 * <p>See {@link dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap} for how these keys are used.
 */
public final class MapSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Pairs with the binds key; both strings must stay equal to the fully qualified name of
   * MapSearchViewModel.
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
