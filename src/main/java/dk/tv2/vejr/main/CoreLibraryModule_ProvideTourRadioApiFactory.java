/*
 * Supplies a TourRadioApi by calling CoreLibraryModule.provideTourRadioApi. That method takes no
 * arguments, so the module instance is the only thing this factory depends on.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.appservice.TourRadioApi;

public final class CoreLibraryModule_ProvideTourRadioApiFactory implements Factory<TourRadioApi> {
  private final CoreLibraryModule module;

  public CoreLibraryModule_ProvideTourRadioApiFactory(CoreLibraryModule module) {
    this.module = module;
  }

  @Override
  public TourRadioApi get() {
    return provideTourRadioApi(module);
  }

  public static CoreLibraryModule_ProvideTourRadioApiFactory create(CoreLibraryModule module) {
    return new CoreLibraryModule_ProvideTourRadioApiFactory(module);
  }

  public static TourRadioApi provideTourRadioApi(CoreLibraryModule instance) {
    // Each call goes to the module again, and a null return throws NullPointerException here
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTourRadioApi());
  }
}
