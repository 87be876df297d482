/*
 * Provides PushTagApi from AppModule.INSTANCE; it needs no inputs, so it uses one shared factory
 * instance.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.PushTagApi;

public final class AppModule_ProvidePushTagApiFactory implements Factory<PushTagApi> {
  @Override
  public PushTagApi get() {
    return providePushTagApi();
  }

  public static AppModule_ProvidePushTagApiFactory create() {
    // The holder class creates that instance lazily on the first call, once, guarded by JVM class
    // initialization.
    return InstanceHolder.INSTANCE;
  }

  public static PushTagApi providePushTagApi() {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePushTagApi());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidePushTagApiFactory INSTANCE = new AppModule_ProvidePushTagApiFactory();
  }
}
