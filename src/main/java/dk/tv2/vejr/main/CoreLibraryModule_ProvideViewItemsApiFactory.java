/*
 * Supplies a ViewItemsApi straight from CoreLibraryModule.provideViewItemsApi; with no
 * dependencies, the module instance is the only state it holds.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.repeat.ViewItemsApi;

public final class CoreLibraryModule_ProvideViewItemsApiFactory implements Factory<ViewItemsApi> {
  private final CoreLibraryModule module;

  public CoreLibraryModule_ProvideViewItemsApiFactory(CoreLibraryModule module) {
    this.module = module;
  }

  @Override
  public ViewItemsApi get() {
    return provideViewItemsApi(module);
  }

  public static CoreLibraryModule_ProvideViewItemsApiFactory create(CoreLibraryModule module) {
    return new CoreLibraryModule_ProvideViewItemsApiFactory(module);
  }

  public static ViewItemsApi provideViewItemsApi(CoreLibraryModule instance) {
    // The module method runs on every request, and a null result is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewItemsApi());
  }
}
