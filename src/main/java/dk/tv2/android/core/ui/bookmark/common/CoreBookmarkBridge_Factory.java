/*
 * Builds CoreBookmarkBridge objects with the class's no-argument constructor. One stateless
 * factory, created when InstanceHolder is first used, is shared, and each get returns a new
 * bridge.
 */
package dk.tv2.android.core.ui.bookmark.common;

import dagger.internal.Factory;

public final class CoreBookmarkBridge_Factory implements Factory<CoreBookmarkBridge> {
  @Override
  public CoreBookmarkBridge get() {
    return newInstance();
  }

  public static CoreBookmarkBridge_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoreBookmarkBridge newInstance() {
    return new CoreBookmarkBridge();
  }

  private static final class InstanceHolder {
    static final CoreBookmarkBridge_Factory INSTANCE = new CoreBookmarkBridge_Factory();
  }
}
