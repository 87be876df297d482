/*
 * Supplies a FeatureFlagApi by passing the Retrofit instance from its provider to
 * CoreLibraryModule.provideFeatureFlagApi. get() resolves Retrofit at call time and then delegates
 * to the static helper. The helper can also be called directly with a Retrofit already in hand.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.FeatureFlagApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreLibraryModule_ProvideFeatureFlagApiFactory implements Factory<FeatureFlagApi> {
  private final CoreLibraryModule module;

  /**
   * Asked for Retrofit only inside get(), so construction has no side effects.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CoreLibraryModule_ProvideFeatureFlagApiFactory(CoreLibraryModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeatureFlagApi get() {
    return provideFeatureFlagApi(module, retrofitProvider.get());
  }

  public static CoreLibraryModule_ProvideFeatureFlagApiFactory create(CoreLibraryModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreLibraryModule_ProvideFeatureFlagApiFactory(module, retrofitProvider);
  }

  public static FeatureFlagApi provideFeatureFlagApi(CoreLibraryModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null api with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagApi(retrofit));
  }
}
