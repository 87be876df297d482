/*
 * Supplies MyPageViewModel objects to Dagger from eight providers, one per constructor argument.
 * create() and the constructor only store the providers, and nothing is resolved until get().
 * get() pulls one value from each provider and forwards them to newInstance, which calls the view
 * model constructor in the same argument order. newInstance can also be called directly when all
 * eight dependencies are already at hand.
 */
package dk.tv2.vejr.mypage;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.usecase.appconfiguration.AppConfigurationRepository;
import dk.tv2.android.core.domain.usecase.developermode.DeveloperModeUsecase;
import dk.tv2.android.core.domain.utils.datastore.CoreDataStore;
import dk.tv2.android.core.domain.utils.login.UserProfileUseCase;
import dk.tv2.android.login.Tv2Login;
import dk.tv2.statisticutil.StatisticsHelper;
import dk.tv2.vejr.mypage.utils.MyPageSectionItemProvider;
import dk.tv2.vejr.util.onetrust.OneTrustEventListener;

import javax.inject.Provider;

public final class MyPageViewModel_Factory implements Factory<MyPageViewModel> {
  /**
   * The eight provider fields are held unresolved, so each dependency's lifetime stays with
   * whoever built the provider; none of them is read before get().
   */
  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  private final Provider<Tv2Login> tv2LoginProvider;

  private final Provider<DeveloperModeUsecase> developerModeUseCaseProvider;

  private final Provider<CoreDataStore> coreDataStoreProvider;

  private final Provider<MyPageSectionItemProvider> myPageSectionItemProvider;

  private final Provider<AppConfigurationRepository> appConfigurationRepositoryProvider;

  private final Provider<StatisticsHelper> statisticsHelperProvider;

  private final Provider<OneTrustEventListener> oneTrustEventListenerProvider;

  /**
   * Providers are not checked here, so a null one surfaces only as a NullPointerException on the
   * first get().
   */
  public MyPageViewModel_Factory(Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<Tv2Login> tv2LoginProvider,
      Provider<DeveloperModeUsecase> developerModeUseCaseProvider,
      Provider<CoreDataStore> coreDataStoreProvider,
      Provider<MyPageSectionItemProvider> myPageSectionItemProvider,
      Provider<AppConfigurationRepository> appConfigurationRepositoryProvider,
      Provider<StatisticsHelper> statisticsHelperProvider,
      Provider<OneTrustEventListener> oneTrustEventListenerProvider) {
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    this.tv2LoginProvider = tv2LoginProvider;
    this.developerModeUseCaseProvider = developerModeUseCaseProvider;
    this.coreDataStoreProvider = coreDataStoreProvider;
    this.myPageSectionItemProvider = myPageSectionItemProvider;
    this.appConfigurationRepositoryProvider = appConfigurationRepositoryProvider;
    this.statisticsHelperProvider = statisticsHelperProvider;
    this.oneTrustEventListenerProvider = oneTrustEventListenerProvider;
  }

  @Override
  public MyPageViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in declared order,
    // user profile first and OneTrustEventListener last; if one throws, the later ones are never
    // resolved and no view model is built.
    return newInstance(userProfileUseCaseProvider.get(), tv2LoginProvider.get(), developerModeUseCaseProvider.get(), coreDataStoreProvider.get(), myPageSectionItemProvider.get(), appConfigurationRepositoryProvider.get(), statisticsHelperProvider.get(), oneTrustEventListenerProvider.get());
  }

  /**
   * Wraps the given providers in a new factory; each call yields a separate factory holding the
   * same provider references.
   */
  public static MyPageViewModel_Factory create(
      Provider<UserProfileUseCase> userProfileUseCaseProvider,
      Provider<Tv2Login> tv2LoginProvider,
      Provider<DeveloperModeUsecase> developerModeUseCaseProvider,
      Provider<CoreDataStore> coreDataStoreProvider,
      Provider<MyPageSectionItemProvider> myPageSectionItemProvider,
      Provider<AppConfigurationRepository> appConfigurationRepositoryProvider,
      Provider<StatisticsHelper> statisticsHelperProvider,
      Provider<OneTrustEventListener> oneTrustEventListenerProvider) {
    return new MyPageViewModel_Factory(userProfileUseCaseProvider, tv2LoginProvider, developerModeUseCaseProvider, coreDataStoreProvider, myPageSectionItemProvider, appConfigurationRepositoryProvider, statisticsHelperProvider, oneTrustEventListenerProvider);
  }

  /**
   * Calls the constructor with already resolved values; a change to the view model's constructor
   * signature means updating this method, get() and create() together so the positions still line
   * up.
   */
  public static MyPageViewModel newInstance(UserProfileUseCase userProfileUseCase,
      Tv2Login tv2Login, DeveloperModeUsecase developerModeUseCase, CoreDataStore coreDataStore,
      MyPageSectionItemProvider myPageSectionItemProvider,
      AppConfigurationRepository appConfigurationRepository, StatisticsHelper statisticsHelper,
      OneTrustEventListener oneTrustEventListener) {
    return new MyPageViewModel(userProfileUseCase, tv2Login, developerModeUseCase, coreDataStore, myPageSectionItemProvider, appConfigurationRepository, statisticsHelper, oneTrustEventListener);
  }
}
