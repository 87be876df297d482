/*
 * Exposes KeyModule's key-set entry for TeaserListViewModel as a Factory of Boolean. create
 * returns one shared instance, and get boxes the true value that provide returns.
 */
package dk.tv2.android.core.editorial.ui.teaserlist;

import dagger.internal.Factory;

public final class TeaserListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeaserListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide, which always returns true.
   */
  public static boolean provide() {
    return TeaserListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TeaserListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeaserListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
