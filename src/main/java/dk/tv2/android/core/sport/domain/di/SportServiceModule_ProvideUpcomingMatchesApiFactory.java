/*
 * Creates UpcomingMatchesApi for Dagger by passing a Retrofit from the injected provider to
 * SportServiceModule.provideUpcomingMatchesApi. The static create and provideUpcomingMatchesApi
 * methods let callers build the factory or call the module directly.
 */
package dk.tv2.android.core.sport.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.core.sport.domain.network.UpcomingMatchesApi;

import retrofit2.Retrofit;

public final class SportServiceModule_ProvideUpcomingMatchesApiFactory implements Factory<UpcomingMatchesApi> {
  private final SportServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private SportServiceModule_ProvideUpcomingMatchesApiFactory(SportServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpcomingMatchesApi get() {
    // Each call fetches Retrofit anew and calls the module again; no api instance is cached here.
    return provideUpcomingMatchesApi(module, retrofitProvider.get());
  }

  public static SportServiceModule_ProvideUpcomingMatchesApiFactory create(
      SportServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new SportServiceModule_ProvideUpcomingMatchesApiFactory(module, retrofitProvider);
  }

  public static UpcomingMatchesApi provideUpcomingMatchesApi(SportServiceModule instance,
      Retrofit retrofit) {
    // Throws when the module returns null, so a missing api shows up where it is provided.
    return Preconditions.checkNotNullFromProvides(instance.provideUpcomingMatchesApi(retrofit));
  }
}
