/*
 * Supplies CorePodcastBridge instances through Dagger's Factory interface: create returns one
 * shared factory held in a lazily loaded holder class, and each get call builds a new bridge.
 */
package dk.tv2.android.core.editorial.ui.podcastlist;

import dagger.internal.Factory;

public final class CorePodcastBridge_Factory implements Factory<CorePodcastBridge> {
  @Override
  public CorePodcastBridge get() {
    return newInstance();
  }

  public static CorePodcastBridge_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CorePodcastBridge newInstance() {
    return new CorePodcastBridge();
  }

  private static final class InstanceHolder {
    static final CorePodcastBridge_Factory INSTANCE = new CorePodcastBridge_Factory();
  }
}
