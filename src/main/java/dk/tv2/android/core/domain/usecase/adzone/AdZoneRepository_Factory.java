/*
 * Builds AdZoneRepository objects for Dagger from two stored providers, one for the AdZoneApi and
 * one for the AdZoneDao. get resolves both providers on each call and hands them to newInstance,
 * which calls the constructor directly. Each get therefore returns a new repository, even if the
 * providers return shared dependencies.
 */
package dk.tv2.android.core.domain.usecase.adzone;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.data.database.adzone.AdZoneDao;
import dk.tv2.android.core.domain.data.network.api.appservice.AdZoneApi;

import javax.inject.Provider;

public final class AdZoneRepository_Factory implements Factory<AdZoneRepository> {
  private final Provider<AdZoneApi> adZoneApiProvider;

  private final Provider<AdZoneDao> adZoneDaoProvider;

  public AdZoneRepository_Factory(Provider<AdZoneApi> adZoneApiProvider,
      Provider<AdZoneDao> adZoneDaoProvider) {
    this.adZoneApiProvider = adZoneApiProvider;
    this.adZoneDaoProvider = adZoneDaoProvider;
  }

  @Override
  public AdZoneRepository get() {
    // The argument order, api then dao, must match both newInstance and the constructor.
    return newInstance(adZoneApiProvider.get(), adZoneDaoProvider.get());
  }

  public static AdZoneRepository_Factory create(Provider<AdZoneApi> adZoneApiProvider,
      Provider<AdZoneDao> adZoneDaoProvider) {
    return new AdZoneRepository_Factory(adZoneApiProvider, adZoneDaoProvider);
  }

  public static AdZoneRepository newInstance(AdZoneApi adZoneApi, AdZoneDao adZoneDao) {
    return new AdZoneRepository(adZoneApi, adZoneDao);
  }
}
