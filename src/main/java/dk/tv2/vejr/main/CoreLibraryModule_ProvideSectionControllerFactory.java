/*
 * Supplies an ISectionController by passing a Context, fetched from its provider, to the module's
 * provideSectionController and refusing a null result.
 */
package dk.tv2.vejr.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.interfaces.ISectionController;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideSectionControllerFactory implements Factory<ISectionController> {
  private final CoreLibraryModule module;

  private final Provider<Context> contextProvider;

  public CoreLibraryModule_ProvideSectionControllerFactory(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISectionController get() {
    // Both the Context lookup and the module call repeat on each invocation; the factory stores
    // only the module and the provider.
    return provideSectionController(module, contextProvider.get());
  }

  public static CoreLibraryModule_ProvideSectionControllerFactory create(CoreLibraryModule module,
      Provider<Context> contextProvider) {
    return new CoreLibraryModule_ProvideSectionControllerFactory(module, contextProvider);
  }

  public static ISectionController provideSectionController(CoreLibraryModule instance,
      Context context) {
    // A null controller from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSectionController(context));
  }
}
