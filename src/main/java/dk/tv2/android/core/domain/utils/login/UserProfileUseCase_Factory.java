/*
 * Builds a UserProfileUseCase from a Tv2Login provider. get() reads the provider, and newInstance
 * passes the Tv2Login to the UserProfileUseCase constructor.
 */
package dk.tv2.android.core.domain.utils.login;

import dagger.internal.Factory;

import dk.tv2.android.login.Tv2Login;

import javax.inject.Provider;

public final class UserProfileUseCase_Factory implements Factory<UserProfileUseCase> {
  private final Provider<Tv2Login> tv2LoginProvider;

  public UserProfileUseCase_Factory(Provider<Tv2Login> tv2LoginProvider) {
    this.tv2LoginProvider = tv2LoginProvider;
  }

  @Override
  public UserProfileUseCase get() {
    // The Tv2Login is resolved on every call, and every call returns a new use case.
    return newInstance(tv2LoginProvider.get());
  }

  public static UserProfileUseCase_Factory create(Provider<Tv2Login> tv2LoginProvider) {
    return new UserProfileUseCase_Factory(tv2LoginProvider);
  }

  public static UserProfileUseCase newInstance(Tv2Login tv2Login) {
    return new UserProfileUseCase(tv2Login);
  }
}
