/*
 * Supplies a DeeplinkApi by taking a Retrofit instance from its provider and handing it to
 * CoreLibraryModule.provideDeepLinkApi. Retrofit is resolved on every get(). The static
 * provideDeepLinkApi lets a caller that already holds a Retrofit skip the provider.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.DeeplinkApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreLibraryModule_ProvideDeepLinkApiFactory implements Factory<DeeplinkApi> {
  private final CoreLibraryModule module;

  /**
   * Stays unresolved until get(), so building this factory does not build Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CoreLibraryModule_ProvideDeepLinkApiFactory(CoreLibraryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeeplinkApi get() {
    return provideDeepLinkApi(module, retrofitProvider.get());
  }

  public static CoreLibraryModule_ProvideDeepLinkApiFactory create(CoreLibraryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreLibraryModule_ProvideDeepLinkApiFactory(module, retrofitProvider);
  }

  public static DeeplinkApi provideDeepLinkApi(CoreLibraryModule instance, Retrofit retrofit) {
    // The module's result must be non-null; null causes a NullPointerException instead of a
    // returned value.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkApi(retrofit));
  }
}
