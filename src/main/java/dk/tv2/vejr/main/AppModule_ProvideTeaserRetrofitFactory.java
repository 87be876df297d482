/*
 * Hands Dagger the Retrofit instance from AppModule.INSTANCE.provideTeaserRetrofit(), with no
 * inputs and one shared factory instance.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppModule_ProvideTeaserRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideTeaserRetrofit();
  }

  public static AppModule_ProvideTeaserRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideTeaserRetrofit() {
    // Throws NullPointerException if the module returns null; nothing is stored, so each call asks
    // the module again.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTeaserRetrofit());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideTeaserRetrofitFactory INSTANCE = new AppModule_ProvideTeaserRetrofitFactory();
  }
}
