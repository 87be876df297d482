/*
 * Holds the lazy class-key name used by BindsModule's LoginPageViewModel map entry.
 */
package dk.tv2.android.core.login.ui.loginWall;

public final class LoginPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.login.ui.loginWall.LoginPageViewModel";

  static LoginPageViewModel keepFieldType;
}
