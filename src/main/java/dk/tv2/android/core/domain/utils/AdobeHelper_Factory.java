/*
 * Builds AdobeHelper instances from an Android Context provider and a Boolean debug-flag provider.
 * get() reads both providers on each call and passes the values to the AdobeHelper constructor.
 */
package dk.tv2.android.core.domain.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdobeHelper_Factory implements Factory<AdobeHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Boolean> debugProvider;

  public AdobeHelper_Factory(Provider<Context> contextProvider, Provider<Boolean> debugProvider) {
    this.contextProvider = contextProvider;
    this.debugProvider = debugProvider;
  }

  @Override
  public AdobeHelper get() {
    // The debug provider returns a boxed Boolean, which is unboxed into newInstance's primitive
    // boolean. A provider that returns null would throw a NullPointerException at this point.
    return newInstance(contextProvider.get(), debugProvider.get());
  }

  public static AdobeHelper_Factory create(Provider<Context> contextProvider,
      Provider<Boolean> debugProvider) {
    return new AdobeHelper_Factory(contextProvider, debugProvider);
  }

  public static AdobeHelper newInstance(Context context, boolean debug) {
    return new AdobeHelper(context, debug);
  }
}
