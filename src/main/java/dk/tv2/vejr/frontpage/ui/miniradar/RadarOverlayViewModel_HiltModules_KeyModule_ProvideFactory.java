/*
 * Exposes KeyModule's constant true key-set entry as a Factory<Boolean>: create returns one shared
 * instance, and get boxes the value that provide returns.
 */
package dk.tv2.vejr.frontpage.ui.miniradar;

import dagger.internal.Factory;

public final class RadarOverlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RadarOverlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RadarOverlayViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the shared instance until create first touches it.
   */
  private static final class InstanceHolder {
    static final RadarOverlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RadarOverlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
