/*
 * Provides a DeveloperSectionApi from AppModule.INSTANCE; with no dependencies, create() always
 * returns the same factory.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.appservice.DeveloperSectionApi;

public final class AppModule_ProvideDeveloperSectionApiFactory implements Factory<DeveloperSectionApi> {
  @Override
  public DeveloperSectionApi get() {
    return provideDeveloperSectionApi();
  }

  public static AppModule_ProvideDeveloperSectionApiFactory create() {
    // The nested holder defers building the instance until this first call, and JVM class
    // initialization makes that one-time and thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static DeveloperSectionApi provideDeveloperSectionApi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeveloperSectionApi());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideDeveloperSectionApiFactory INSTANCE = new AppModule_ProvideDeveloperSectionApiFactory();
  }
}
