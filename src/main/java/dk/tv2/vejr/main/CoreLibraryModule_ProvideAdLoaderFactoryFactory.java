/*
 * Builds an AdLoaderFactory from a Context through a CoreLibraryModule instance. Unlike the
 * AppModule factories, the module is an object passed in at creation and kept for the factory's
 * life. As a result, get() calls the method on that specific instance.
 */
package dk.tv2.vejr.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.utils.ad.AdLoaderFactory;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideAdLoaderFactoryFactory implements Factory<AdLoaderFactory> {
  private final CoreLibraryModule module;

  /**
   * Read on every get() call; the module field, by contrast, is fixed at construction.
   */
  private final Provider<Context> contextProvider;

  public CoreLibraryModule_ProvideAdLoaderFactoryFactory(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdLoaderFactory get() {
    return provideAdLoaderFactory(module, contextProvider.get());
  }

  public static CoreLibraryModule_ProvideAdLoaderFactoryFactory create(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    return new CoreLibraryModule_ProvideAdLoaderFactoryFactory(module, contextProvider);
  }

  public static AdLoaderFactory provideAdLoaderFactory(CoreLibraryModule instance,
      Context context) {
    // A null from provideAdLoaderFactory throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdLoaderFactory(context));
  }
}
