/*
 * Creates NotificationsViewModel objects for Dagger, wiring in a PushTagRepository taken from a
 * provider that the factory holds for its whole life.
 */
package dk.tv2.android.core.ui.mypage.notifications;

import dagger.internal.Factory;

import dk.tv2.android.core.domain.usecase.push.PushTagRepository;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<PushTagRepository> pushTagRepositoryProvider;

  public NotificationsViewModel_Factory(Provider<PushTagRepository> pushTagRepositoryProvider) {
    this.pushTagRepositoryProvider = pushTagRepositoryProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Each call asks the provider again and builds a new view model through newInstance(), so
    // repeated get() calls return distinct objects.
    return newInstance(pushTagRepositoryProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<PushTagRepository> pushTagRepositoryProvider) {
    return new NotificationsViewModel_Factory(pushTagRepositoryProvider);
  }

  public static NotificationsViewModel newInstance(PushTagRepository pushTagRepository) {
    return new NotificationsViewModel(pushTagRepository);
  }
}
