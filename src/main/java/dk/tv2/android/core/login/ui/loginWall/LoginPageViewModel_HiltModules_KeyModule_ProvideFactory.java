/*
 * A Dagger factory for KeyModule's LoginPageViewModel key-set entry: get() boxes the value from
 * provide(), which forwards to KeyModule.provide() and so yields true.
 */
package dk.tv2.android.core.login.ui.loginWall;

import dagger.internal.Factory;

public final class LoginPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so create() returns the one instance built lazily by
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LoginPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
