/*
 * Supplies a FeatureFlagUseCase assembled by CoreLibraryModule.provideFeatureFlagUsecase from
 * three inputs: a FeatureFlagApi, a FeatureFlagDao and a CoroutineScope. Each input comes from its
 * own Provider, and all three are resolved inside get(), so none is fetched while the factory is
 * constructed. The static helper takes the resolved values and null-checks what the module
 * returns.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.featureflag.FeatureFlagDao;
import dk.tv2.android.core.domain.data.network.api.FeatureFlagApi;
import dk.tv2.android.core.domain.usecase.featureflag.FeatureFlagUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoreLibraryModule_ProvideFeatureFlagUsecaseFactory implements Factory<FeatureFlagUseCase> {
  private final CoreLibraryModule module;

  private final Provider<FeatureFlagApi> featureFlagApiProvider;

  /**
   * Despite its name, this provider yields a FeatureFlagDao, which reaches the module as the
   * featureFlagDB argument.
   */
  private final Provider<FeatureFlagDao> featureFlagProvider;

  /**
   * The scope is handed to the use case unchanged; this class neither starts nor cancels it.
   */
  private final Provider<CoroutineScope> customCoroutineScopeProvider;

  public CoreLibraryModule_ProvideFeatureFlagUsecaseFactory(CoreLibraryModule module,
      Provider<FeatureFlagApi> featureFlagApiProvider,
      Provider<FeatureFlagDao> featureFlagProvider,
      Provider<CoroutineScope> customCoroutineScopeProvider) {
    this.module = module;
    this.featureFlagApiProvider = featureFlagApiProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.customCoroutineScopeProvider = customCoroutineScopeProvider;
  }

  @Override
  public FeatureFlagUseCase get() {
    // Java evaluates arguments left to right, so the api provider is asked first, then the DAO
    // provider, then the scope provider. If the DAO provider throws, the scope is never requested.
    return provideFeatureFlagUsecase(module, featureFlagApiProvider.get(), featureFlagProvider.get(), customCoroutineScopeProvider.get());
  }

  public static CoreLibraryModule_ProvideFeatureFlagUsecaseFactory create(CoreLibraryModule module,
      Provider<FeatureFlagApi> featureFlagApiProvider,
      Provider<FeatureFlagDao> featureFlagProvider,
      Provider<CoroutineScope> customCoroutineScopeProvider) {
    return new CoreLibraryModule_ProvideFeatureFlagUsecaseFactory(module, featureFlagApiProvider, featureFlagProvider, customCoroutineScopeProvider);
  }

  public static FeatureFlagUseCase provideFeatureFlagUsecase(CoreLibraryModule instance,
      FeatureFlagApi featureFlagApi, FeatureFlagDao featureFlagDB,
      CoroutineScope customCoroutineScope) {
    // A null use case from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagUsecase(featureFlagApi, featureFlagDB, customCoroutineScope));
  }
}
