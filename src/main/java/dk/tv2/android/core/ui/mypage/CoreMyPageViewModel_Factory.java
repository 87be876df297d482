/*
 * Builds CoreMyPageViewModel objects that need a version name known only at call time, along with
 * four injected dependencies. create() stores the providers, and get(versionName) fetches a value
 * from each provider and forwards everything to newInstance(). It does not implement Dagger's
 * Factory interface because get() needs that extra argument; callers reach it through the assisted
 * factory implementation.
 */
package dk.tv2.android.core.ui.mypage;

import dagger.internal.Provider;

import dk.tv2.android.core.ad.domain.repository.AdRepository;
import dk.tv2.android.core.common.network.AppEnvironment;
import dk.tv2.android.core.domain.repository.featureflag.FeatureFlagRepository;
import dk.tv2.android.core.login.domain.usecase.LoginUseCase;

public final class CoreMyPageViewModel_Factory {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  private CoreMyPageViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  public CoreMyPageViewModel get(String versionName) {
    // versionName goes first, followed by the provider values in constructor order; each call
    // fetches fresh values, so nothing is cached between view models.
    return newInstance(versionName, loginUseCaseProvider.get(), adRepositoryProvider.get(), featureFlagRepositoryProvider.get(), appEnvironmentProvider.get());
  }

  public static CoreMyPageViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    return new CoreMyPageViewModel_Factory(loginUseCaseProvider, adRepositoryProvider, featureFlagRepositoryProvider, appEnvironmentProvider);
  }

  /**
   * Direct construction path that skips the providers; argument order mirrors the
   * CoreMyPageViewModel constructor.
   */
  public static CoreMyPageViewModel newInstance(String versionName, LoginUseCase loginUseCase,
      AdRepository adRepository, FeatureFlagRepository featureFlagRepository,
      AppEnvironment appEnvironment) {
    return new CoreMyPageViewModel(versionName, loginUseCase, adRepository, featureFlagRepository, appEnvironment);
  }
}
