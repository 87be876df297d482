/*
 * A Dagger factory for KeyModule's key-set entry: get() and provide() both delegate to
 * KeyModule.provide(), which returns true.
 */
package dk.tv2.android.core.login.ui;

import dagger.internal.Factory;

public final class UiModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UiModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so create() hands out one shared instance, built when
    // InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UiModeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final UiModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UiModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
