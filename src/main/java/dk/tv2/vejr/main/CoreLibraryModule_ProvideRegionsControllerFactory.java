/*
 * Supplies an IRegionsController by resolving a Context from its provider and passing it to the
 * module's provideRegionsController, refusing a null result.
 */
package dk.tv2.vejr.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.interfaces.IRegionsController;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideRegionsControllerFactory implements Factory<IRegionsController> {
  private final CoreLibraryModule module;

  private final Provider<Context> contextProvider;

  public CoreLibraryModule_ProvideRegionsControllerFactory(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IRegionsController get() {
    // The Context is looked up again on each call and the module method re-run, so this class
    // keeps no controller between calls.
    return provideRegionsController(module, contextProvider.get());
  }

  public static CoreLibraryModule_ProvideRegionsControllerFactory create(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    return new CoreLibraryModule_ProvideRegionsControllerFactory(module, contextProvider);
  }

  public static IRegionsController provideRegionsController(CoreLibraryModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideRegionsController(context));
  }
}
