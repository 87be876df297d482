/*
 * Builds UrbanAirshipController for Dagger from a push tag repository provider and a coroutine
 * scope provider; create() stores both, and get() pulls one value from each and hands them to
 * newInstance(), the only caller of the constructor.
 */
package dk.tv2.vejr.util.airship;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.push.domain.usecase.PushTagRepository;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UrbanAirshipController_Factory implements Factory<UrbanAirshipController> {
  private final Provider<PushTagRepository> pushTagRepositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private UrbanAirshipController_Factory(Provider<PushTagRepository> pushTagRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.pushTagRepositoryProvider = pushTagRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  // Each call makes a new controller; whether the scope it receives is shared between controllers
  // depends only on how the scope provider is bound.
  @Override
  public UrbanAirshipController get() {
    return newInstance(pushTagRepositoryProvider.get(), coroutineScopeProvider.get());
  }

  public static UrbanAirshipController_Factory create(
      Provider<PushTagRepository> pushTagRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new UrbanAirshipController_Factory(pushTagRepositoryProvider, coroutineScopeProvider);
  }

  public static UrbanAirshipController newInstance(PushTagRepository pushTagRepository,
      CoroutineScope coroutineScope) {
    return new UrbanAirshipController(pushTagRepository, coroutineScope);
  }
}
