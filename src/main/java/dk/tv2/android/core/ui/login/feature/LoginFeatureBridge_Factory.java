/*
 * Dagger factory for LoginFeatureBridge; the bridge takes no dependencies, so every get() simply
 * builds a new one through newInstance().
 */
package dk.tv2.android.core.ui.login.feature;

import dagger.internal.Factory;

public final class LoginFeatureBridge_Factory implements Factory<LoginFeatureBridge> {
  @Override
  public LoginFeatureBridge get() {
    return newInstance();
  }

  public static LoginFeatureBridge_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginFeatureBridge newInstance() {
    return new LoginFeatureBridge();
  }

  /**
   * Holder class defers creating the single shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final LoginFeatureBridge_Factory INSTANCE = new LoginFeatureBridge_Factory();
  }
}
