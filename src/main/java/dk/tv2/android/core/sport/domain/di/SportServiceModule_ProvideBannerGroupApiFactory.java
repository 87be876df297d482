/*
 * Builds a BannerGroupApi for Dagger by handing a Retrofit from the injected provider to
 * SportServiceModule.provideBannerGroupApi. Nothing is cached, so every get call repeats both
 * steps.
 */
package dk.tv2.android.core.sport.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.core.sport.domain.network.BannerGroupApi;

import retrofit2.Retrofit;

public final class SportServiceModule_ProvideBannerGroupApiFactory implements Factory<BannerGroupApi> {
  private final SportServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private SportServiceModule_ProvideBannerGroupApiFactory(SportServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannerGroupApi get() {
    // Retrofit is requested here and not in the constructor, so building the factory never
    // resolves it; each get asks the provider again.
    return provideBannerGroupApi(module, retrofitProvider.get());
  }

  public static SportServiceModule_ProvideBannerGroupApiFactory create(SportServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SportServiceModule_ProvideBannerGroupApiFactory(module, retrofitProvider);
  }

  public static BannerGroupApi provideBannerGroupApi(SportServiceModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so no consumer ever
    // receives a null api.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerGroupApi(retrofit));
  }
}
