/*
 * Dagger factory that builds a new FrontPageContentUseCase on each get call, pulling a
 * SectionsRepository from the stored provider at that moment.
 */
package dk.tv2.android.core.ui.frontpage;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.usecase.section.appservice.SectionsRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FrontPageContentUseCase_Factory implements Factory<FrontPageContentUseCase> {
  private final Provider<SectionsRepository> sectionsRepositoryProvider;

  public FrontPageContentUseCase_Factory(
      Provider<SectionsRepository> sectionsRepositoryProvider) {
    this.sectionsRepositoryProvider = sectionsRepositoryProvider;
  }

  @Override
  public FrontPageContentUseCase get() {
    // The repository is resolved per call, so whether instances share a repository depends on the
    // provider passed in.
    return newInstance(sectionsRepositoryProvider.get());
  }

  public static FrontPageContentUseCase_Factory create(
      Provider<SectionsRepository> sectionsRepositoryProvider) {
    return new FrontPageContentUseCase_Factory(sectionsRepositoryProvider);
  }

  // Bypasses providers entirely, for callers that already hold a repository.
  public static FrontPageContentUseCase newInstance(SectionsRepository sectionsRepository) {
    return new FrontPageContentUseCase(sectionsRepository);
  }
}
