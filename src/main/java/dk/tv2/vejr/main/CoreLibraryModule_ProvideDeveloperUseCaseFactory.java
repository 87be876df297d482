/*
 * Supplies a DeveloperModeUsecase built by CoreLibraryModule.provideDeveloperUseCase from a
 * DeveloperModeApi. get() first resolves the api through its provider, then calls the module, then
 * null-checks the result. An exception from the api provider therefore leaves get() before the
 * module method runs.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.appservice.DeveloperModeApi;
import dk.tv2.android.core.domain.usecase.developermode.DeveloperModeUsecase;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideDeveloperUseCaseFactory implements Factory<DeveloperModeUsecase> {
  private final CoreLibraryModule module;

  /**
   * Yields the api the use case is built on; it is asked anew on each get().
   */
  private final Provider<DeveloperModeApi> developerModeApiProvider;

  public CoreLibraryModule_ProvideDeveloperUseCaseFactory(CoreLibraryModule module,
      Provider<DeveloperModeApi> developerModeApiProvider) {
    this.module = module;
    this.developerModeApiProvider = developerModeApiProvider;
  }

  @Override
  public DeveloperModeUsecase get() {
    return provideDeveloperUseCase(module, developerModeApiProvider.get());
  }

  public static CoreLibraryModule_ProvideDeveloperUseCaseFactory create(CoreLibraryModule module,
      Provider<DeveloperModeApi> developerModeApiProvider) {
    return new CoreLibraryModule_ProvideDeveloperUseCaseFactory(module, developerModeApiProvider);
  }

  public static DeveloperModeUsecase provideDeveloperUseCase(CoreLibraryModule instance,
      DeveloperModeApi api) {
    // The parameter named api receives whatever the provider returned; a null use case from the
    // module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeveloperUseCase(api));
  }
}
