/*
 * Turns a Tv2Login into a LoginListenerUseCase through
 * AppModule.INSTANCE.provideLoginListenerUseCase. Each create() call builds a new factory holding
 * the Tv2Login provider.
 */
package dk.tv2.vejr.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.tv2.android.login.Tv2Login;
import dk.tv2.vejr.util.login.LoginListenerUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideLoginListenerUseCaseFactory implements Factory<LoginListenerUseCase> {
  private final Provider<Tv2Login> tv2LoginProvider;

  public AppModule_ProvideLoginListenerUseCaseFactory(Provider<Tv2Login> tv2LoginProvider) {
    this.tv2LoginProvider = tv2LoginProvider;
  }

  @Override
  public LoginListenerUseCase get() {
    // The Tv2Login is fetched on every get(); whether it is the same object each time depends on
    // the provider that was passed in.
    return provideLoginListenerUseCase(tv2LoginProvider.get());
  }

  public static AppModule_ProvideLoginListenerUseCaseFactory create(
      Provider<Tv2Login> tv2LoginProvider) {
    return new AppModule_ProvideLoginListenerUseCaseFactory(tv2LoginProvider);
  }

  public static LoginListenerUseCase provideLoginListenerUseCase(Tv2Login tv2Login) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLoginListenerUseCase(tv2Login));
  }
}
