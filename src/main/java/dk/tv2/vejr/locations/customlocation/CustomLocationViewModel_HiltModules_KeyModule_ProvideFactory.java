/*
 * The component calls create() for a shared factory and get() on each request; get() and the
 * static provide() both defer to KeyModule.provide(), so the value is always true.
 */
package dk.tv2.vejr.locations.customlocation;

import dagger.internal.Factory;

/**
 * Supplies the constant true marker for the key module; holds no state, so one shared instance
 * suffices.
 */
public final class CustomLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Autoboxes the primitive result to satisfy Factory<Boolean>.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same instance on every call.
   */
  public static CustomLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomLocationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the instance is created on first create() call, thread-safely by class
   * initialisation.
   */
  private static final class InstanceHolder {
    static final CustomLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
