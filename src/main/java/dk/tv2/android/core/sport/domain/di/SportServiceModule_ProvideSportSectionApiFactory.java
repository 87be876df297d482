/*
 * Produces the UllrSectionApi binding by feeding a Retrofit, fetched from its provider, to
 * SportServiceModule.provideSportSectionApi. No instance is kept, so each get call goes back
 * through the module.
 */
package dk.tv2.android.core.sport.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.core.sport.domain.network.UllrSectionApi;

import retrofit2.Retrofit;

public final class SportServiceModule_ProvideSportSectionApiFactory implements Factory<UllrSectionApi> {
  private final SportServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private SportServiceModule_ProvideSportSectionApiFactory(SportServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UllrSectionApi get() {
    // Retrofit is resolved at each get and not at construction, so the provider may be bound after
    // this factory is created.
    return provideSportSectionApi(module, retrofitProvider.get());
  }

  public static SportServiceModule_ProvideSportSectionApiFactory create(SportServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SportServiceModule_ProvideSportSectionApiFactory(module, retrofitProvider);
  }

  public static UllrSectionApi provideSportSectionApi(SportServiceModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides makes a null module result fail right away rather than later at a
    // use site.
    return Preconditions.checkNotNullFromProvides(instance.provideSportSectionApi(retrofit));
  }
}
