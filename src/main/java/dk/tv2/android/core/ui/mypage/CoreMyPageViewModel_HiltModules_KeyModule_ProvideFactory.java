/*
 * Dagger factory that exposes KeyModule.provide() as a Boolean; create() returns one lazily built
 * shared instance, and get() boxes the constant true.
 */
package dk.tv2.android.core.ui.mypage;

import dagger.internal.Factory;

public final class CoreMyPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static CoreMyPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoreMyPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CoreMyPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoreMyPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
