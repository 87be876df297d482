/*
 * Exposes KeyModule.provide through a stateless Dagger Factory of Boolean. create hands out one
 * shared instance, held in a nested class so it is built only on first use.
 */
package dk.tv2.vejr.locations.watertemperature.ui;

import dagger.internal.Factory;

public final class WaterTemperatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WaterTemperatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Always true, since KeyModule.provide returns true.
    return WaterTemperatureViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WaterTemperatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaterTemperatureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
