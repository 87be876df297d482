/*
 * Builds CoreNotificationViewModel instances for the dependency graph: create keeps a
 * PushTagRepository provider, and each get call takes a repository from that provider and passes
 * it to newInstance, which calls the constructor.
 */
package dk.tv2.android.core.ui.mypage.notification;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.push.domain.usecase.PushTagRepository;

public final class CoreNotificationViewModel_Factory implements Factory<CoreNotificationViewModel> {
  private final Provider<PushTagRepository> pushTagRepositoryProvider;

  private CoreNotificationViewModel_Factory(
      Provider<PushTagRepository> pushTagRepositoryProvider) {
    this.pushTagRepositoryProvider = pushTagRepositoryProvider;
  }

  @Override
  public CoreNotificationViewModel get() {
    // The provider is asked on every call, so whether view models share one push tag repository
    // follows the provider's scope.
    return newInstance(pushTagRepositoryProvider.get());
  }

  public static CoreNotificationViewModel_Factory create(
      Provider<PushTagRepository> pushTagRepositoryProvider) {
    return new CoreNotificationViewModel_Factory(pushTagRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository, skipping the provider.
   */
  public static CoreNotificationViewModel newInstance(PushTagRepository pushTagRepository) {
    return new CoreNotificationViewModel(pushTagRepository);
  }
}
