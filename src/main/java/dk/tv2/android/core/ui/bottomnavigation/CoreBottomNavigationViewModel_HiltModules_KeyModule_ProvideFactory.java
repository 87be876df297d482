/*
 * Dagger factory for the KeyModule key-set entry. get() boxes the constant returned by
 * KeyModule.provide(). create() always returns one shared instance, which a holder class creates
 * only when it is first needed.
 */
package dk.tv2.android.core.ui.bottomnavigation;

import dagger.internal.Factory;

public final class CoreBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoreBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoreBottomNavigationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CoreBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoreBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
