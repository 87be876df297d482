/*
 * Pairs the lazy class key string for the BindsModule binding with a static field typed as
 * LoginDarkModeNotLoggedInViewModel.
 */
package dk.tv2.android.core.ui.login.darkmode.notloggedin;

public final class LoginDarkModeNotLoggedInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.ui.login.darkmode.notloggedin.LoginDarkModeNotLoggedInViewModel";

  static LoginDarkModeNotLoggedInViewModel keepFieldType;
}
