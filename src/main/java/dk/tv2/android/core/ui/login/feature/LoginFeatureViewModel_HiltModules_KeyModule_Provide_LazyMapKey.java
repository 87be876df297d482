/*
 * Stores the view model class name used as the lazy key for the key set entry.
 */
package dk.tv2.android.core.ui.login.feature;

public final class LoginFeatureViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginFeatureViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.login.feature.LoginFeatureViewModel";
}
