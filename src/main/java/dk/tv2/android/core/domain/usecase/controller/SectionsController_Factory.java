/*
 * Supplies SectionsController objects to Dagger from a single stored provider of
 * SectionsRepository. get resolves the provider each time and passes the repository to
 * newInstance, which calls the constructor. Each get therefore returns a new controller.
 */
package dk.tv2.android.core.domain.usecase.controller;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.usecase.section.appservice.SectionsRepository;

import javax.inject.Provider;

public final class SectionsController_Factory implements Factory<SectionsController> {
  private final Provider<SectionsRepository> coreSectionsRepositoryProvider;

  public SectionsController_Factory(Provider<SectionsRepository> coreSectionsRepositoryProvider) {
    this.coreSectionsRepositoryProvider = coreSectionsRepositoryProvider;
  }

  @Override
  public SectionsController get() {
    // Whether the repository is shared across controllers depends on the provider passed to
    // create, not on this class.
    return newInstance(coreSectionsRepositoryProvider.get());
  }

  public static SectionsController_Factory create(
      Provider<SectionsRepository> coreSectionsRepositoryProvider) {
    return new SectionsController_Factory(coreSectionsRepositoryProvider);
  }

  public static SectionsController newInstance(SectionsRepository coreSectionsRepository) {
    return new SectionsController(coreSectionsRepository);
  }
}
