/*
 * Carries the same key string and typed field as the BindsModule holder, here for the KeyModule
 * provide() entry.
 */
package dk.tv2.android.core.ui.login.darkmode.loggedin;

public final class LoginDarkModeLoggedInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.ui.login.darkmode.loggedin.LoginDarkModeLoggedInViewModel";

  static LoginDarkModeLoggedInViewModel keepFieldType;
}
