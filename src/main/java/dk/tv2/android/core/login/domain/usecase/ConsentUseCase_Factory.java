/*
 * Creates ConsentUseCase objects around a Tv2Login. Each get() resolves the login client and
 * passes it to newInstance. create wraps the provider, because the factory constructor is private.
 */
package dk.tv2.android.core.login.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.login.Tv2Login;

public final class ConsentUseCase_Factory implements Factory<ConsentUseCase> {
  private final Provider<Tv2Login> tv2LoginProvider;

  private ConsentUseCase_Factory(Provider<Tv2Login> tv2LoginProvider) {
    this.tv2LoginProvider = tv2LoginProvider;
  }

  @Override
  public ConsentUseCase get() {
    return newInstance(tv2LoginProvider.get());
  }

  public static ConsentUseCase_Factory create(Provider<Tv2Login> tv2LoginProvider) {
    return new ConsentUseCase_Factory(tv2LoginProvider);
  }

  public static ConsentUseCase newInstance(Tv2Login tv2Login) {
    return new ConsentUseCase(tv2Login);
  }
}
