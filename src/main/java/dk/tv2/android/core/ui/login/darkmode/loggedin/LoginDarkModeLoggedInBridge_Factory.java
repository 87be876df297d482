/*
 * Supplies LoginDarkModeLoggedInBridge objects. get() goes through newInstance(), which invokes
 * the no-argument constructor, so each get() returns a new bridge.
 */
package dk.tv2.android.core.ui.login.darkmode.loggedin;

import dagger.internal.Factory;

public final class LoginDarkModeLoggedInBridge_Factory implements Factory<LoginDarkModeLoggedInBridge> {
  @Override
  public LoginDarkModeLoggedInBridge get() {
    return newInstance();
  }

  public static LoginDarkModeLoggedInBridge_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginDarkModeLoggedInBridge newInstance() {
    return new LoginDarkModeLoggedInBridge();
  }

  /**
   * The holder delays building the shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    static final LoginDarkModeLoggedInBridge_Factory INSTANCE = new LoginDarkModeLoggedInBridge_Factory();
  }
}
