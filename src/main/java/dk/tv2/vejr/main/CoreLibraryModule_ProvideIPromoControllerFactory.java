/*
 * Supplies an IPromoController by passing the Context from its provider to
 * CoreLibraryModule.provideIPromoController. The Context is resolved per call, and the static
 * helper refuses a null controller, so get() either returns a controller or throws.
 */
package dk.tv2.vejr.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.interfaces.IPromoController;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideIPromoControllerFactory implements Factory<IPromoController> {
  private final CoreLibraryModule module;

  /**
   * Asked for a Context only inside get().
   */
  private final Provider<Context> contextProvider;

  public CoreLibraryModule_ProvideIPromoControllerFactory(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPromoController get() {
    return provideIPromoController(module, contextProvider.get());
  }

  public static CoreLibraryModule_ProvideIPromoControllerFactory create(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    return new CoreLibraryModule_ProvideIPromoControllerFactory(module, contextProvider);
  }

  public static IPromoController provideIPromoController(CoreLibraryModule instance,
      Context context) {
    // A null result from the module becomes a NullPointerException rather than a returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideIPromoController(context));
  }
}
