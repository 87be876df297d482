/*
 * Supplies NewTeasersApi from AppModule.INSTANCE with no inputs, so one lazily created factory
 * instance is shared.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.core.domain.data.network.api.appservice.NewTeasersApi;

public final class AppModule_ProvideNewTeasersApiFactory implements Factory<NewTeasersApi> {
  @Override
  public NewTeasersApi get() {
    // This class keeps no copy, so each call goes back to the module method.
    return provideNewTeasersApi();
  }

  public static AppModule_ProvideNewTeasersApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewTeasersApi provideNewTeasersApi() {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNewTeasersApi());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideNewTeasersApiFactory INSTANCE = new AppModule_ProvideNewTeasersApiFactory();
  }
}
