/*
 * Supplies a TakeOverAdUseCase by giving CoreLibraryModule.provideTakeOverAdsUsecase the
 * AdLoaderFactory that its provider yields. What the module returns is checked for null.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.usecase.ad.TakeOverAdUseCase;
import dk.tv2.android.core.domain.utils.ad.AdLoaderFactory;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideTakeOverAdsUsecaseFactory implements Factory<TakeOverAdUseCase> {
  private final CoreLibraryModule module;

  private final Provider<AdLoaderFactory> adLoaderFactoryProvider;

  public CoreLibraryModule_ProvideTakeOverAdsUsecaseFactory(CoreLibraryModule module,
      Provider<AdLoaderFactory> adLoaderFactoryProvider) {
    this.module = module;
    this.adLoaderFactoryProvider = adLoaderFactoryProvider;
  }

  @Override
  public TakeOverAdUseCase get() {
    // Each call resolves the AdLoaderFactory first and then builds a new result through the
    // module, because this class keeps no instance of its own.
    return provideTakeOverAdsUsecase(module, adLoaderFactoryProvider.get());
  }

  public static CoreLibraryModule_ProvideTakeOverAdsUsecaseFactory create(CoreLibraryModule module,
      Provider<AdLoaderFactory> adLoaderFactoryProvider) {
    return new CoreLibraryModule_ProvideTakeOverAdsUsecaseFactory(module, adLoaderFactoryProvider);
  }

  /**
   * Static, so a caller holding the module and an AdLoaderFactory can get the use case without a
   * factory object; a null result throws NullPointerException.
   */
  public static TakeOverAdUseCase provideTakeOverAdsUsecase(CoreLibraryModule instance,
      AdLoaderFactory adLoaderFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideTakeOverAdsUsecase(adLoaderFactory));
  }
}
