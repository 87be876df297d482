/*
 * Supplies AdZoneUseCase objects to Dagger. get asks the stored provider for an AdZoneRepository
 * and passes it to newInstance, which calls the constructor, so each call yields a new use case
 * object.
 */
package dk.tv2.android.core.domain.usecase.adzone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdZoneUseCase_Factory implements Factory<AdZoneUseCase> {
  private final Provider<AdZoneRepository> adZoneRepositoryProvider;

  public AdZoneUseCase_Factory(Provider<AdZoneRepository> adZoneRepositoryProvider) {
    this.adZoneRepositoryProvider = adZoneRepositoryProvider;
  }

  @Override
  public AdZoneUseCase get() {
    return newInstance(adZoneRepositoryProvider.get());
  }

  /**
   * Only stores the provider; no repository is fetched until get runs.
   */
  public static AdZoneUseCase_Factory create(Provider<AdZoneRepository> adZoneRepositoryProvider) {
    return new AdZoneUseCase_Factory(adZoneRepositoryProvider);
  }

  public static AdZoneUseCase newInstance(AdZoneRepository adZoneRepository) {
    return new AdZoneUseCase(adZoneRepository);
  }
}
