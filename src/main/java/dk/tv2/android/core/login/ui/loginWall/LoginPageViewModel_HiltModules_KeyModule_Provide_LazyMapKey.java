/*
 * Holds the lazy class-key name used by KeyModule's LoginPageViewModel key-set entry.
 */
package dk.tv2.android.core.login.ui.loginWall;

public final class LoginPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.login.ui.loginWall.LoginPageViewModel";

  static LoginPageViewModel keepFieldType;
}
