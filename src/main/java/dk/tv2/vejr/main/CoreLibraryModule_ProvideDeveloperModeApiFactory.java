/*
 * Supplies a DeveloperModeApi by resolving Retrofit through its provider and passing it to
 * CoreLibraryModule.provideDeveloperModeApi. The factory holds only the module and the provider.
 * Each get() fetches Retrofit, runs the module method and null-checks the outcome, in that order.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.appservice.DeveloperModeApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreLibraryModule_ProvideDeveloperModeApiFactory implements Factory<DeveloperModeApi> {
  private final CoreLibraryModule module;

  /**
   * Source of the Retrofit instance; it is called once per get(), never in the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CoreLibraryModule_ProvideDeveloperModeApiFactory(CoreLibraryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeveloperModeApi get() {
    return provideDeveloperModeApi(module, retrofitProvider.get());
  }

  public static CoreLibraryModule_ProvideDeveloperModeApiFactory create(CoreLibraryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreLibraryModule_ProvideDeveloperModeApiFactory(module, retrofitProvider);
  }

  public static DeveloperModeApi provideDeveloperModeApi(CoreLibraryModule instance,
      Retrofit retrofit) {
    // Passing through checkNotNullFromProvides turns a null from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeveloperModeApi(retrofit));
  }
}
