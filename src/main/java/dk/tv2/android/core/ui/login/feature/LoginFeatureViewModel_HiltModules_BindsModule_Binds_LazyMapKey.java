/*
 * Stores the view model class name used as the lazy key for the binds entry.
 */
package dk.tv2.android.core.ui.login.feature;

public final class LoginFeatureViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginFeatureViewModel keepFieldType;

  public static String lazyClassKeyName = "dk.tv2.android.core.ui.login.feature.LoginFeatureViewModel";
}
