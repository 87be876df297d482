/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. Since the value never changes, create
 * hands out one shared instance.
 */
package dk.tv2.android.core.sport.ui.bannergroup;

import dagger.internal.Factory;

public final class BannerGroupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BannerGroupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BannerGroupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the instance until create first reads it, relying on JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    static final BannerGroupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BannerGroupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
