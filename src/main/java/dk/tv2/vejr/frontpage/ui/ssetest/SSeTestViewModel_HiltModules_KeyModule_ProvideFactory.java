/*
 * Exposes KeyModule's key-set entry as a Factory<Boolean> and boxes the primitive result in get();
 * the holder class creates one instance on the first create() call, and later calls share it.
 */
package dk.tv2.vejr.frontpage.ui.ssetest;

import dagger.internal.Factory;

public final class SSeTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SSeTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SSeTestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SSeTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SSeTestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
