/*
 * Lets Dagger obtain DayForecastViewModel's key-set marker as a Factory<Boolean>. Both get and the
 * static provide delegate to KeyModule.provide, so every call yields true. create returns the one
 * InstanceHolder object instead of making a new factory each time.
 */
package dk.tv2.vejr.frontpage.dayforecast;

import dagger.internal.Factory;

/**
 * Supplies the constant true marker for the key module; holds no state, so one shared instance
 * suffices.
 */
public final class DayForecastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed into a Boolean here to satisfy the Factory interface.
    return provide();
  }

  public static DayForecastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DayForecastViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the instance is created on first create() call, thread-safely by class
   * initialisation.
   */
  private static final class InstanceHolder {
    static final DayForecastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DayForecastViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
