/*
 * Supplies a TeasersApi from CoreLibraryModule.providesTeaserApi, a method with no parameters, so
 * only the module instance is kept.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.appservice.TeasersApi;

public final class CoreLibraryModule_ProvidesTeaserApiFactory implements Factory<TeasersApi> {
  private final CoreLibraryModule module;

  public CoreLibraryModule_ProvidesTeaserApiFactory(CoreLibraryModule module) {
    this.module = module;
  }

  @Override
  public TeasersApi get() {
    return providesTeaserApi(module);
  }

  public static CoreLibraryModule_ProvidesTeaserApiFactory create(CoreLibraryModule module) {
    return new CoreLibraryModule_ProvidesTeaserApiFactory(module);
  }

  public static TeasersApi providesTeaserApi(CoreLibraryModule instance) {
    // Every request calls the module anew, and a null TeasersApi is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTeaserApi());
  }
}
