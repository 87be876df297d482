/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so the key-set entry can be obtained
 * through a provider. It holds no state, so create returns one shared instance.
 */
package dk.tv2.vejr.locations.watertemperature.ui;

import dagger.internal.Factory;

public final class LocationPickerMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide into Boolean.
    return provide();
  }

  public static LocationPickerMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationPickerMapViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LocationPickerMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationPickerMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
