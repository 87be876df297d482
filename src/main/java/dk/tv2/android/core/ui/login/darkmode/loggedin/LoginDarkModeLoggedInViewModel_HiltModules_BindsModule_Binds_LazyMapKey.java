/*
 * Pairs the lazy class key string for the BindsModule binding with a static field typed as
 * LoginDarkModeLoggedInViewModel.
 */
package dk.tv2.android.core.ui.login.darkmode.loggedin;

public final class LoginDarkModeLoggedInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "dk.tv2.android.core.ui.login.darkmode.loggedin.LoginDarkModeLoggedInViewModel";

  static LoginDarkModeLoggedInViewModel keepFieldType;
}
