/*
 * Supplies a TeaserRepository to Dagger by letting RepositoryModule build it from a
 * ViewItemEditorialApi, a SubjectRepository and a RegionRepository. create captures the module and
 * the three providers. get resolves each provider once per call and routes the values through the
 * static provideTeasersRepository, which checks that the module did not return null. The same
 * static method can be called directly when the dependencies are already at hand, bypassing the
 * providers.
 */
package dk.tv2.android.core.domain.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.core.editorial.domain.data.network.api.ViewItemEditorialApi;
import dk.tv2.android.core.editorial.domain.repository.region.RegionRepository;
import dk.tv2.android.core.editorial.domain.repository.subject.SubjectRepository;
import dk.tv2.android.core.editorial.domain.repository.teasers.TeaserRepository;

public final class RepositoryModule_ProvideTeasersRepositoryFactory implements Factory<TeaserRepository> {
  /**
   * The module that owns the provideTeasersRepository method; it is kept so the static helper can
   * be called on it.
   */
  private final RepositoryModule module;

  private final Provider<ViewItemEditorialApi> viewItemApiProvider;

  private final Provider<SubjectRepository> subjectRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private RepositoryModule_ProvideTeasersRepositoryFactory(RepositoryModule module,
      Provider<ViewItemEditorialApi> viewItemApiProvider,
      Provider<SubjectRepository> subjectRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    this.module = module;
    this.viewItemApiProvider = viewItemApiProvider;
    this.subjectRepositoryProvider = subjectRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public TeaserRepository get() {
    // A new repository is built on every get call, because the provider values are fetched fresh
    // and nothing is stored.
    return provideTeasersRepository(module, viewItemApiProvider.get(), subjectRepositoryProvider.get(), regionRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideTeasersRepositoryFactory create(RepositoryModule module,
      Provider<ViewItemEditorialApi> viewItemApiProvider,
      Provider<SubjectRepository> subjectRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    return new RepositoryModule_ProvideTeasersRepositoryFactory(module, viewItemApiProvider, subjectRepositoryProvider, regionRepositoryProvider);
  }

  public static TeaserRepository provideTeasersRepository(RepositoryModule instance,
      ViewItemEditorialApi viewItemApi, SubjectRepository subjectRepository,
      RegionRepository regionRepository) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of handing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideTeasersRepository(viewItemApi, subjectRepository, regionRepository));
  }
}
