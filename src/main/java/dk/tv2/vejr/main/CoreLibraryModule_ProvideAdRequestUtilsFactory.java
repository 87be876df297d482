/*
 * Produces AdRequestUtils by calling provideAdRequestUtils() on the CoreLibraryModule instance
 * given to create(); it has no other inputs.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.utils.ad.AdRequestUtils;

public final class CoreLibraryModule_ProvideAdRequestUtilsFactory implements Factory<AdRequestUtils> {
  private final CoreLibraryModule module;

  public CoreLibraryModule_ProvideAdRequestUtilsFactory(CoreLibraryModule module) {
    this.module = module;
  }

  @Override
  public AdRequestUtils get() {
    return provideAdRequestUtils(module);
  }

  public static CoreLibraryModule_ProvideAdRequestUtilsFactory create(CoreLibraryModule module) {
    // Each call builds a new factory, because the factory must carry the module instance it was
    // given.
    return new CoreLibraryModule_ProvideAdRequestUtilsFactory(module);
  }

  public static AdRequestUtils provideAdRequestUtils(CoreLibraryModule instance) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdRequestUtils());
  }
}
