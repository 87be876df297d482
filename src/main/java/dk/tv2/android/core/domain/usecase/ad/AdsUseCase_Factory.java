/*
 * Supplies AdsUseCase objects to Dagger. get takes a TakeOverAdUseCase from the stored provider
 * and passes it to newInstance, which calls the constructor, so every get builds a new AdsUseCase.
 */
package dk.tv2.android.core.domain.usecase.ad;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsUseCase_Factory implements Factory<AdsUseCase> {
  private final Provider<TakeOverAdUseCase> takeOverAdUseCaseProvider;

  public AdsUseCase_Factory(Provider<TakeOverAdUseCase> takeOverAdUseCaseProvider) {
    this.takeOverAdUseCaseProvider = takeOverAdUseCaseProvider;
  }

  @Override
  public AdsUseCase get() {
    return newInstance(takeOverAdUseCaseProvider.get());
  }

  /**
   * Wraps the provider without resolving it; resolution waits until get.
   */
  public static AdsUseCase_Factory create(Provider<TakeOverAdUseCase> takeOverAdUseCaseProvider) {
    return new AdsUseCase_Factory(takeOverAdUseCaseProvider);
  }

  public static AdsUseCase newInstance(TakeOverAdUseCase takeOverAdUseCase) {
    return new AdsUseCase(takeOverAdUseCase);
  }
}
