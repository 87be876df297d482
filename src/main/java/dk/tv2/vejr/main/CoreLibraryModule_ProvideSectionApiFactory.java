/*
 * Returns a SectionApi from the module's argument-free provideSectionApi, rejecting a null result
 * with an exception.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.appservice.SectionApi;

public final class CoreLibraryModule_ProvideSectionApiFactory implements Factory<SectionApi> {
  private final CoreLibraryModule module;

  public CoreLibraryModule_ProvideSectionApiFactory(CoreLibraryModule module) {
    this.module = module;
  }

  @Override
  public SectionApi get() {
    // Keeps nothing between calls, so every get() runs the module method again through the static
    // helper.
    return provideSectionApi(module);
  }

  public static CoreLibraryModule_ProvideSectionApiFactory create(CoreLibraryModule module) {
    return new CoreLibraryModule_ProvideSectionApiFactory(module);
  }

  public static SectionApi provideSectionApi(CoreLibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSectionApi());
  }
}
