/*
 * Exposes KeyModule.provide as a Dagger Factory for the CorePodcastListViewModel key-set entry;
 * InstanceHolder creates the single shared instance on first use of create, and get returns the
 * constant true boxed as a Boolean.
 */
package dk.tv2.android.core.ui.podcastlist;

import dagger.internal.Factory;

public final class CorePodcastListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CorePodcastListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CorePodcastListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CorePodcastListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CorePodcastListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
