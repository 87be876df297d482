/*
 * Supplies a HandleUrlUseCase by passing the DeeplinkApi from its provider to
 * CoreLibraryModule.provideHandleUrlUseCase. get() resolves the api first and only then calls the
 * module, so a failing api provider stops the call before the use case is built.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.DeeplinkApi;
import dk.tv2.android.core.domain.usecase.article.HandleUrlUseCase;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideHandleUrlUseCaseFactory implements Factory<HandleUrlUseCase> {
  private final CoreLibraryModule module;

  /**
   * Source of the DeeplinkApi; it is fetched anew each time get() runs.
   */
  private final Provider<DeeplinkApi> deeplinkApiProvider;

  public CoreLibraryModule_ProvideHandleUrlUseCaseFactory(CoreLibraryModule module,
      Provider<DeeplinkApi> deeplinkApiProvider) {
    this.module = module;
    this.deeplinkApiProvider = deeplinkApiProvider;
  }

  @Override
  public HandleUrlUseCase get() {
    return provideHandleUrlUseCase(module, deeplinkApiProvider.get());
  }

  public static CoreLibraryModule_ProvideHandleUrlUseCaseFactory create(CoreLibraryModule module,
      Provider<DeeplinkApi> deeplinkApiProvider) {
    return new CoreLibraryModule_ProvideHandleUrlUseCaseFactory(module, deeplinkApiProvider);
  }

  public static HandleUrlUseCase provideHandleUrlUseCase(CoreLibraryModule instance,
      DeeplinkApi deeplinkService) {
    // The api arrives under the name deeplinkService; a null use case from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHandleUrlUseCase(deeplinkService));
  }
}
