/*
 * A Dagger factory for KeyModule's ConsentScreenViewModel key-set entry: get() boxes the result of
 * provide(), which forwards to KeyModule.provide() and returns true.
 */
package dk.tv2.android.core.login.ui.consent;

import dagger.internal.Factory;

public final class ConsentScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsentScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // No state is kept, so create() always returns the single instance held in InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsentScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConsentScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsentScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
