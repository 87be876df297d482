/*
 * Builds NotificationSettingsViewModel for Dagger: create() stores four providers, and each get()
 * pulls one value from every provider and passes them through newInstance() to the view model's
 * constructor. newInstance() is the only place that calls the constructor, so get() and any caller
 * holding ready dependencies build the object the same way. The factory holds no state beyond the
 * final provider references.
 */
package dk.tv2.vejr.mypage.notifications;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.push.domain.usecase.PushTagRepository;
import dk.tv2.vejr.core.usecase.WeatherRepository;
import dk.tv2.vejr.util.datastore.MorningPushDataStore;
import dk.tv2.vejr.util.datastore.RadarPushDataStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  private final Provider<PushTagRepository> pushTagRepositoryProvider;

  private final Provider<MorningPushDataStore> morningPushDataStoreProvider;

  private final Provider<RadarPushDataStore> radarPushDataStoreProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  // Private so instances come only from create(); providers are stored without checks, so a null
  // one fails with a NullPointerException in get(), not here.
  private NotificationSettingsViewModel_Factory(
      Provider<PushTagRepository> pushTagRepositoryProvider,
      Provider<MorningPushDataStore> morningPushDataStoreProvider,
      Provider<RadarPushDataStore> radarPushDataStoreProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    this.pushTagRepositoryProvider = pushTagRepositoryProvider;
    this.morningPushDataStoreProvider = morningPushDataStoreProvider;
    this.radarPushDataStoreProvider = radarPushDataStoreProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  // Returns a new view model on each call; Java evaluates arguments left to right, so providers
  // are asked in constructor order: push tags, morning push, radar push, weather.
  @Override
  public NotificationSettingsViewModel get() {
    return newInstance(pushTagRepositoryProvider.get(), morningPushDataStoreProvider.get(), radarPushDataStoreProvider.get(), weatherRepositoryProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<PushTagRepository> pushTagRepositoryProvider,
      Provider<MorningPushDataStore> morningPushDataStoreProvider,
      Provider<RadarPushDataStore> radarPushDataStoreProvider,
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new NotificationSettingsViewModel_Factory(pushTagRepositoryProvider, morningPushDataStoreProvider, radarPushDataStoreProvider, weatherRepositoryProvider);
  }

  public static NotificationSettingsViewModel newInstance(PushTagRepository pushTagRepository,
      MorningPushDataStore morningPushDataStore, RadarPushDataStore radarPushDataStore,
      WeatherRepository weatherRepository) {
    return new NotificationSettingsViewModel(pushTagRepository, morningPushDataStore, radarPushDataStore, weatherRepository);
  }
}
