/*
 * Carries the same key string and typed field as the BindsModule holder, here for the KeyModule
 * provide() entry of LoginDarkModeNotLoggedInViewModel.
 */
package dk.tv2.android.core.ui.login.darkmode.notloggedin;

public final class LoginDarkModeNotLoggedInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.ui.login.darkmode.notloggedin.LoginDarkModeNotLoggedInViewModel";

  static LoginDarkModeNotLoggedInViewModel keepFieldType;
}
