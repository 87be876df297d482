/*
 * Supplies KeyModule's boolean to Dagger by delegating to KeyModule.provide. The factory holds no
 * state, so create hands every caller one shared instance.
 */
package dk.tv2.android.core.ui.podcastlist.podcast;

import dagger.internal.Factory;

public final class CorePodcastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CorePodcastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CorePodcastViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java class initialization creates INSTANCE once, the first time create touches this holder.
   */
  private static final class InstanceHolder {
    static final CorePodcastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CorePodcastViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
