/*
 * Dagger factory for the KeyModule key-set entry. get() boxes the constant from
 * KeyModule.provide(). create() always returns one shared instance, which the holder class builds
 * only on first use.
 */
package dk.tv2.android.core.ui.login.darkmode.loggedin;

import dagger.internal.Factory;

public final class LoginDarkModeLoggedInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginDarkModeLoggedInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginDarkModeLoggedInViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LoginDarkModeLoggedInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginDarkModeLoggedInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
