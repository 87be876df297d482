/*
 * Builds SectionListViewModel instances for Dagger: the factory keeps a provider of the sections
 * repository and, on each get, pulls a repository from it and passes it to the view model
 * constructor.
 */
package dk.tv2.android.core.ui.sectionlist;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.usecase.section.appservice.SectionsRepository;

import javax.inject.Provider;

public final class SectionListViewModel_Factory implements Factory<SectionListViewModel> {
  private final Provider<SectionsRepository> sectionsRepositoryProvider;

  public SectionListViewModel_Factory(Provider<SectionsRepository> sectionsRepositoryProvider) {
    this.sectionsRepositoryProvider = sectionsRepositoryProvider;
  }

  /**
   * Asks the provider for a repository on every call, so each call returns a new view model.
   */
  @Override
  public SectionListViewModel get() {
    return newInstance(sectionsRepositoryProvider.get());
  }

  public static SectionListViewModel_Factory create(
      Provider<SectionsRepository> sectionsRepositoryProvider) {
    return new SectionListViewModel_Factory(sectionsRepositoryProvider);
  }

  public static SectionListViewModel newInstance(SectionsRepository sectionsRepository) {
    return new SectionListViewModel(sectionsRepository);
  }
}
