/*
 * Stateless Dagger factory for UploadOptionsProvider. One shared factory object serves every
 * caller, while each get() still builds a new provider.
 */
package dk.tv2.vejr.util.upload;

import dagger.internal.Factory;

/**
 * Written by hand in the form Dagger gives it: builds a new UploadOptionsProvider on every get().
 */
public final class UploadOptionsProvider_Factory implements Factory<UploadOptionsProvider> {
  @Override
  public UploadOptionsProvider get() {
    return newInstance();
  }

  public static UploadOptionsProvider_Factory create() {
    // Every create() returns the same factory, held lazily by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static UploadOptionsProvider newInstance() {
    return new UploadOptionsProvider();
  }

  private static final class InstanceHolder {
    private static final UploadOptionsProvider_Factory INSTANCE = new UploadOptionsProvider_Factory();
  }
}
