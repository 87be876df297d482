/*
 * Gives Dagger FrontpageViewModel's key-set marker as a Factory<Boolean>. get and the static
 * provide both delegate to KeyModule.provide, so the result is true on every call. create always
 * returns the single InstanceHolder object rather than a new factory.
 */
package dk.tv2.vejr.frontpage.ui;

import dagger.internal.Factory;

/**
 * Supplies the constant true marker for the key module; holds no state, so one shared instance
 * suffices.
 */
public final class FrontpageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed into a Boolean here to fit the Factory interface.
    return provide();
  }

  public static FrontpageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FrontpageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the instance is created on first create() call, thread-safely by class
   * initialisation.
   */
  private static final class InstanceHolder {
    static final FrontpageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FrontpageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
