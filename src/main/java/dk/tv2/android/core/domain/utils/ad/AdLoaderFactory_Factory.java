/*
 * Builds an AdLoaderFactory from a Context provider. get() reads the Context and calls
 * newInstance, which runs the AdLoaderFactory constructor. The static create method wraps the
 * constructor for callers that hold only the provider.
 */
package dk.tv2.android.core.domain.utils.ad;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdLoaderFactory_Factory implements Factory<AdLoaderFactory> {
  private final Provider<Context> contextProvider;

  public AdLoaderFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdLoaderFactory get() {
    // Each call returns a new AdLoaderFactory, because this class keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static AdLoaderFactory_Factory create(Provider<Context> contextProvider) {
    return new AdLoaderFactory_Factory(contextProvider);
  }

  public static AdLoaderFactory newInstance(Context context) {
    return new AdLoaderFactory(context);
  }
}
