/*
 * Supplies an AdZoneApi from AppModule.INSTANCE.providesAdZonesApi(); it has no inputs, so
 * create() hands out one lazily built instance.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.appservice.AdZoneApi;

public final class AppModule_ProvidesAdZonesApiFactory implements Factory<AdZoneApi> {
  @Override
  public AdZoneApi get() {
    return providesAdZonesApi();
  }

  public static AppModule_ProvidesAdZonesApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdZoneApi providesAdZonesApi() {
    // The check throws NullPointerException rather than let null be injected; nothing is cached,
    // so each call reaches the module.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesAdZonesApi());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesAdZonesApiFactory INSTANCE = new AppModule_ProvidesAdZonesApiFactory();
  }
}
