/*
 * Wraps KeyModule.provide in a Dagger Factory so the key-set entry for CoreNavigationViewModel can
 * be supplied on demand. create returns one shared instance, built by InstanceHolder on first use,
 * and get boxes the constant true.
 */
package dk.tv2.android.core.ui.navigation;

import dagger.internal.Factory;

public final class CoreNavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoreNavigationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoreNavigationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CoreNavigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoreNavigationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
