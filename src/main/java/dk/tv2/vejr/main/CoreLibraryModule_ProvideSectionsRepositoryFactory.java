/*
 * Builds a SectionsRepository on top of an ISectionController, which is obtained from its provider
 * and passed to the module's provideSectionsRepository; a null repository is rejected. The static
 * method lets a caller supply a controller it already holds.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.interfaces.ISectionController;
import dk.tv2.android.core.domain.usecase.section.appservice.SectionsRepository;

import javax.inject.Provider;

public final class CoreLibraryModule_ProvideSectionsRepositoryFactory implements Factory<SectionsRepository> {
  private final CoreLibraryModule module;

  private final Provider<ISectionController> sectionsControllerProvider;

  public CoreLibraryModule_ProvideSectionsRepositoryFactory(CoreLibraryModule module,
      Provider<ISectionController> sectionsControllerProvider) {
    this.module = module;
    this.sectionsControllerProvider = sectionsControllerProvider;
  }

  @Override
  public SectionsRepository get() {
    // The controller provider is asked on each call, and the module method runs each time, so this
    // class itself never reuses a repository between calls.
    return provideSectionsRepository(module, sectionsControllerProvider.get());
  }

  public static CoreLibraryModule_ProvideSectionsRepositoryFactory create(CoreLibraryModule module,
      Provider<ISectionController> sectionsControllerProvider) {
    return new CoreLibraryModule_ProvideSectionsRepositoryFactory(module, sectionsControllerProvider);
  }

  public static SectionsRepository provideSectionsRepository(CoreLibraryModule instance,
      ISectionController sectionsController) {
    return Preconditions.checkNotNullFromProvides(instance.provideSectionsRepository(sectionsController));
  }
}
