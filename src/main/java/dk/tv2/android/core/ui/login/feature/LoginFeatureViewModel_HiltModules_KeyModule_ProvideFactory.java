/*
 * Dagger factory for KeyModule.provide(): create() hands out one shared instance, and each get()
 * boxes the constant true returned by the module.
 */
package dk.tv2.android.core.ui.login.feature;

import dagger.internal.Factory;

public final class LoginFeatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginFeatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginFeatureViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Nested holder delays building the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    static final LoginFeatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginFeatureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
