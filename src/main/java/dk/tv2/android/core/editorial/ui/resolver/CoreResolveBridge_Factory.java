/*
 * Supplies CoreResolveBridge instances through Dagger's Factory interface: create returns one
 * shared factory held in a lazily loaded holder class, and each get call builds a new bridge.
 */
package dk.tv2.android.core.editorial.ui.resolver;

import dagger.internal.Factory;

public final class CoreResolveBridge_Factory implements Factory<CoreResolveBridge> {
  @Override
  public CoreResolveBridge get() {
    return newInstance();
  }

  public static CoreResolveBridge_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoreResolveBridge newInstance() {
    return new CoreResolveBridge();
  }

  private static final class InstanceHolder {
    static final CoreResolveBridge_Factory INSTANCE = new CoreResolveBridge_Factory();
  }
}
