/*
 * Supplies an AdZoneRepository made by CoreLibraryModule.providesAdZoneRepository from an
 * AdZoneApi and an AdZoneDao. Each of these comes from its own provider when get runs, and a null
 * repository is rejected before it is handed out.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.database.adzone.AdZoneDao;
import dk.tv2.android.core.domain.data.network.api.appservice.AdZoneApi;
import dk.tv2.android.core.domain.usecase.adzone.AdZoneRepository;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvidesAdZoneRepositoryFactory implements Factory<AdZoneRepository> {
  private final CoreLibraryModule module;

  private final Provider<AdZoneApi> adZoneApiProvider;

  private final Provider<AdZoneDao> adZoneDaoProvider;

  public CoreLibraryModule_ProvidesAdZoneRepositoryFactory(CoreLibraryModule module,
      Provider<AdZoneApi> adZoneApiProvider, Provider<AdZoneDao> adZoneDaoProvider) {
    this.module = module;
    this.adZoneApiProvider = adZoneApiProvider;
    this.adZoneDaoProvider = adZoneDaoProvider;
  }

  @Override
  public AdZoneRepository get() {
    // The API is resolved before the DAO, and both are passed in the order the module method
    // declares them; nothing is kept between calls.
    return providesAdZoneRepository(module, adZoneApiProvider.get(), adZoneDaoProvider.get());
  }

  public static CoreLibraryModule_ProvidesAdZoneRepositoryFactory create(
      CoreLibraryModule module, Provider<AdZoneApi> adZoneApiProvider,
      Provider<AdZoneDao> adZoneDaoProvider) {
    return new CoreLibraryModule_ProvidesAdZoneRepositoryFactory(module, adZoneApiProvider, adZoneDaoProvider);
  }

  public static AdZoneRepository providesAdZoneRepository(CoreLibraryModule instance,
      AdZoneApi adZoneApi, AdZoneDao adZoneDao) {
    // Throws NullPointerException if the module returns null instead of a repository.
    return Preconditions.checkNotNullFromProvides(instance.providesAdZoneRepository(adZoneApi, adZoneDao));
  }
}
