/*
 * Provider of the key-set marker for MainViewModel: get() boxes the result of the static
 * provide(), which calls KeyModule.provide(), and create() always returns one shared instance.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;

/**
 * Supplies the constant true marker for the key module; holds no state, so one shared instance
 * suffices.
 */
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Touching InstanceHolder here triggers its initialisation on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the instance is created on first create() call, thread-safely by class
   * initialisation.
   */
  private static final class InstanceHolder {
    static final MainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
