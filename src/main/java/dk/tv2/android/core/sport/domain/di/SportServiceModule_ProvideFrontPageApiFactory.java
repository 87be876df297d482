/*
 * Supplies SportFrontPageApi to the Dagger graph by passing a Retrofit from the provider into
 * SportServiceModule.provideFrontPageApi. The factory holds no result, so each get builds through
 * the module again.
 */
package dk.tv2.android.core.sport.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.core.sport.domain.network.SportFrontPageApi;

import retrofit2.Retrofit;

public final class SportServiceModule_ProvideFrontPageApiFactory implements Factory<SportFrontPageApi> {
  private final SportServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private SportServiceModule_ProvideFrontPageApiFactory(SportServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SportFrontPageApi get() {
    // The provider is consulted on every call, so whether Retrofit is shared depends on how that
    // provider is bound.
    return provideFrontPageApi(module, retrofitProvider.get());
  }

  public static SportServiceModule_ProvideFrontPageApiFactory create(SportServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SportServiceModule_ProvideFrontPageApiFactory(module, retrofitProvider);
  }

  public static SportFrontPageApi provideFrontPageApi(SportServiceModule instance,
      Retrofit retrofit) {
    // A null from the module method raises an exception here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideFrontPageApi(retrofit));
  }
}
