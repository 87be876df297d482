/*
 * Creates SectionRepository instances from a SectionApi, an UllrSectionApi and a LoginUseCase.
 * create keeps the three providers. get resolves each of them on every call and passes them in
 * constructor order to newInstance, which calls the constructor directly. newInstance is public,
 * so a repository can also be built from dependencies already in hand.
 */
package dk.tv2.android.core.domain.repository.section;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.domain.data.network.api.SectionApi;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;
import dk.tv2.android.core.sport.domain.network.UllrSectionApi;

public final class SectionRepository_Factory implements Factory<SectionRepository> {
  private final Provider<SectionApi> sectionApiProvider;

  private final Provider<UllrSectionApi> ullrSectionApiProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private SectionRepository_Factory(Provider<SectionApi> sectionApiProvider,
      Provider<UllrSectionApi> ullrSectionApiProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    this.sectionApiProvider = sectionApiProvider;
    this.ullrSectionApiProvider = ullrSectionApiProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public SectionRepository get() {
    // The providers are resolved in the order of the constructor's parameters, and a new
    // repository is returned on every call.
    return newInstance(sectionApiProvider.get(), ullrSectionApiProvider.get(), loginUseCaseProvider.get());
  }

  public static SectionRepository_Factory create(Provider<SectionApi> sectionApiProvider,
      Provider<UllrSectionApi> ullrSectionApiProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    return new SectionRepository_Factory(sectionApiProvider, ullrSectionApiProvider, loginUseCaseProvider);
  }

  public static SectionRepository newInstance(SectionApi sectionApi, UllrSectionApi ullrSectionApi,
      LoginUseCase loginUseCase) {
    // The argument order must match the constructor's signature, and no null check is needed on
    // the result of a constructor call.
    return new SectionRepository(sectionApi, ullrSectionApi, loginUseCase);
  }
}
