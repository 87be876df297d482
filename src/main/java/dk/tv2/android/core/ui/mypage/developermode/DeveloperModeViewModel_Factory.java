/*
 * Builds DeveloperModeViewModel instances from two providers, one for a ServerEndpointRepository
 * and one for a DeveloperModeRepository. create captures both providers, and get pulls one value
 * from each and hands them to newInstance, which calls the constructor directly.
 */
package dk.tv2.android.core.ui.mypage.developermode;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.domain.repository.serverendpoint.ServerEndpointRepository;
import dk.tv2.android.core.login.domain.usecase.developerMode.DeveloperModeRepository;

public final class DeveloperModeViewModel_Factory implements Factory<DeveloperModeViewModel> {
  private final Provider<ServerEndpointRepository> serverEndpointRepositoryProvider;

  private final Provider<DeveloperModeRepository> developerModeRepositoryProvider;

  private DeveloperModeViewModel_Factory(
      Provider<ServerEndpointRepository> serverEndpointRepositoryProvider,
      Provider<DeveloperModeRepository> developerModeRepositoryProvider) {
    this.serverEndpointRepositoryProvider = serverEndpointRepositoryProvider;
    this.developerModeRepositoryProvider = developerModeRepositoryProvider;
  }

  @Override
  public DeveloperModeViewModel get() {
    // Java evaluates arguments left to right, so the server endpoint repository is resolved before
    // the developer mode repository; each call returns a new view model.
    return newInstance(serverEndpointRepositoryProvider.get(), developerModeRepositoryProvider.get());
  }

  public static DeveloperModeViewModel_Factory create(
      Provider<ServerEndpointRepository> serverEndpointRepositoryProvider,
      Provider<DeveloperModeRepository> developerModeRepositoryProvider) {
    return new DeveloperModeViewModel_Factory(serverEndpointRepositoryProvider, developerModeRepositoryProvider);
  }

  /**
   * Parameter order follows the DeveloperModeViewModel constructor: server endpoints first,
   * developer mode second.
   */
  public static DeveloperModeViewModel newInstance(ServerEndpointRepository serverEndpointRepository,
      DeveloperModeRepository developerModeRepository) {
    return new DeveloperModeViewModel(serverEndpointRepository, developerModeRepository);
  }
}
