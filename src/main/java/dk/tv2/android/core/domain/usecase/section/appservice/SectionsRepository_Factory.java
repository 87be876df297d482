/*
 * Builds SectionsRepository objects for Dagger from three stored providers: a SectionApi, a
 * SectionDao and a CoroutineScope. get resolves all three on every call and passes them to
 * newInstance, which calls the constructor, so each get returns a new repository. The scope comes
 * from whatever binding supplies CoroutineScope, so the repository does not create one itself.
 */
package dk.tv2.android.core.domain.usecase.section.appservice;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.data.database.section.SectionDao;
import dk.tv2.android.core.domain.data.network.api.appservice.SectionApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SectionsRepository_Factory implements Factory<SectionsRepository> {
  private final Provider<SectionApi> sectionApiProvider;

  /**
   * Despite its name, this field holds the provider of the SectionDao, which is passed as the
   * second constructor argument.
   */
  private final Provider<SectionDao> sectionsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SectionsRepository_Factory(Provider<SectionApi> sectionApiProvider,
      Provider<SectionDao> sectionsProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.sectionApiProvider = sectionApiProvider;
    this.sectionsProvider = sectionsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SectionsRepository get() {
    // The order api, DAO, scope must match the parameter order of newInstance and the constructor.
    return newInstance(sectionApiProvider.get(), sectionsProvider.get(), coroutineScopeProvider.get());
  }

  public static SectionsRepository_Factory create(Provider<SectionApi> sectionApiProvider,
      Provider<SectionDao> sectionsProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new SectionsRepository_Factory(sectionApiProvider, sectionsProvider, coroutineScopeProvider);
  }

  /**
   * Here the parameter called sectionsProvider is the SectionDao itself, not a provider.
   */
  public static SectionsRepository newInstance(SectionApi sectionApi, SectionDao sectionsProvider,
      CoroutineScope coroutineScope) {
    return new SectionsRepository(sectionApi, sectionsProvider, coroutineScope);
  }
}
