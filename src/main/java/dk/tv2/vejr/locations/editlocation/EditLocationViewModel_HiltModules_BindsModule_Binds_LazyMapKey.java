package dk.tv2.vejr.locations.editlocation;

/**
 * A class to define the dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap keys for multibinding.
 *
 * <p>See {@link dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap} for how these keys are used.
 */
public final class EditLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field keeps EditLocationViewModel referenced, so shrinking tools cannot drop or rename
   * the class the string key below names.
   */
  static EditLocationViewModel keepFieldType;

  /**
   * A key for to be used in a dagger.hilt.android.internal.lifecycle.HiltViewModelMap.LazyClassKeyMap map.
   *
   * <p>The associated value can be a javax.inject.Provider of {@link EditLocationViewModel} which will only be provided if requested.
   */
  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "dk.tv2.vejr.locations.editlocation.EditLocationViewModel";
}
