/*
 * Builds DeviceSizeProvider objects, which need no dependencies. For that reason create returns
 * one shared factory instead of a new one per call.
 */
package dk.tv2.android.core.domain.utils.device;

import dagger.internal.Factory;

public final class DeviceSizeProvider_Factory implements Factory<DeviceSizeProvider> {
  @Override
  public DeviceSizeProvider get() {
    // The factory is shared, but each get() still builds a new DeviceSizeProvider.
    return newInstance();
  }

  public static DeviceSizeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceSizeProvider newInstance() {
    return new DeviceSizeProvider();
  }

  /**
   * This holder class delays building the shared factory until create first reads it. JVM class
   * initialization ensures the factory is created once.
   */
  private static final class InstanceHolder {
    private static final DeviceSizeProvider_Factory INSTANCE = new DeviceSizeProvider_Factory();
  }
}
