/*
 * Exposes KeyModule.provide as a Dagger Factory for the CorePodcastBridgeViewModel key-set entry;
 * create returns the one instance that InstanceHolder builds on first access, and get boxes the
 * constant true.
 */
package dk.tv2.android.core.ui.podcastlist.common;

import dagger.internal.Factory;

public final class CorePodcastBridgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CorePodcastBridgeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CorePodcastBridgeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CorePodcastBridgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CorePodcastBridgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
