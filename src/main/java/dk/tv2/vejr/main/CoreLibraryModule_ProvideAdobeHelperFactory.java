/*
 * Produces an AdobeHelper from a Context by calling provideAdobeHelper on the CoreLibraryModule
 * instance held by the factory. get() reads the Context provider each time. The static method
 * serves callers that already have both the module and a Context.
 */
package dk.tv2.vejr.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.utils.AdobeHelper;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideAdobeHelperFactory implements Factory<AdobeHelper> {
  private final CoreLibraryModule module;

  /**
   * Resolved lazily on each get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public CoreLibraryModule_ProvideAdobeHelperFactory(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdobeHelper get() {
    return provideAdobeHelper(module, contextProvider.get());
  }

  public static CoreLibraryModule_ProvideAdobeHelperFactory create(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    return new CoreLibraryModule_ProvideAdobeHelperFactory(module, contextProvider);
  }

  public static AdobeHelper provideAdobeHelper(CoreLibraryModule instance, Context context) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdobeHelper(context));
  }
}
