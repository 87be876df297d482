/*
 * Produces AdsUseCase by passing a TakeOverAdUseCase to provideAdsUseCase on the stored
 * CoreLibraryModule. The takeover use case is resolved from its provider each time get() runs. The
 * static method takes both values directly.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.usecase.ad.AdsUseCase;
import dk.tv2.android.core.domain.usecase.ad.TakeOverAdUseCase;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideAdsUseCaseFactory implements Factory<AdsUseCase> {
  private final CoreLibraryModule module;

  /**
   * Kept as a provider rather than a value, so the takeover use case is obtained only when an
   * AdsUseCase is requested.
   */
  private final Provider<TakeOverAdUseCase> takeoverAdsUseCaseProvider;

  public CoreLibraryModule_ProvideAdsUseCaseFactory(CoreLibraryModule module,
      Provider<TakeOverAdUseCase> takeoverAdsUseCaseProvider) {
    this.module = module;
    this.takeoverAdsUseCaseProvider = takeoverAdsUseCaseProvider;
  }

  @Override
  public AdsUseCase get() {
    return provideAdsUseCase(module, takeoverAdsUseCaseProvider.get());
  }

  public static CoreLibraryModule_ProvideAdsUseCaseFactory create(CoreLibraryModule module,
      Provider<TakeOverAdUseCase> takeoverAdsUseCaseProvider) {
    return new CoreLibraryModule_ProvideAdsUseCaseFactory(module, takeoverAdsUseCaseProvider);
  }

  public static AdsUseCase provideAdsUseCase(CoreLibraryModule instance,
      TakeOverAdUseCase takeoverAdsUseCase) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsUseCase(takeoverAdsUseCase));
  }
}
