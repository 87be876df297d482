/*
 * Fills the injectable fields of a DayWeatherWidgetBig. It keeps one Provider per dependency, set
 * once through create, and injectMembers asks each provider for a value and assigns it. The six
 * fields shared with DayWeatherWidget are written through DayWeatherWidget_MembersInjector's
 * static setters, and only weatherApi is written here. Adding or removing a field in
 * DayWeatherWidget therefore means changing both injectors.
 */
package dk.tv2.vejr.widget;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import dagger.internal.Provider;

import dk.tv2.vejr.core.api.WeatherApi;
import dk.tv2.vejr.core.usecase.WeatherRepository;
import dk.tv2.vejr.util.datastore.LocationDataStore;
import dk.tv2.vejr.util.location.LocationPermissionProvider;
import dk.tv2.vejr.util.location.SelectedLocationController;
import dk.tv2.vejr.widget.ui.WeatherWidgetRepository;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DayWeatherWidgetBig_MembersInjector implements MembersInjector<DayWeatherWidgetBig> {
  // Providers are stored in the same order as create's parameters, and that order must be kept
  // when passing them.
  private final Provider<LocationDataStore> locationDataStoreProvider;

  private final Provider<SelectedLocationController> locationControllerProvider;

  private final Provider<LocationPermissionProvider> locationPermissionProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<WeatherWidgetRepository> weatherWidgetRepositoryProvider;

  private final Provider<WeatherApi> weatherApiProvider;

  private DayWeatherWidgetBig_MembersInjector(Provider<LocationDataStore> locationDataStoreProvider,
      Provider<SelectedLocationController> locationControllerProvider,
      Provider<LocationPermissionProvider> locationPermissionProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<WeatherWidgetRepository> weatherWidgetRepositoryProvider,
      Provider<WeatherApi> weatherApiProvider) {
    this.locationDataStoreProvider = locationDataStoreProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.locationPermissionProvider = locationPermissionProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.weatherWidgetRepositoryProvider = weatherWidgetRepositoryProvider;
    this.weatherApiProvider = weatherApiProvider;
  }

  // Values are fetched at injection time, one get per provider, so a provider that makes new
  // objects gives this widget its own instances.
  @Override
  public void injectMembers(DayWeatherWidgetBig instance) {
    // Fields declared on DayWeatherWidget are set first through that class's setters, then the
    // field declared on this subclass.
    DayWeatherWidget_MembersInjector.injectLocationDataStore(instance, locationDataStoreProvider.get());
    DayWeatherWidget_MembersInjector.injectLocationController(instance, locationControllerProvider.get());
    DayWeatherWidget_MembersInjector.injectLocationPermissionProvider(instance, locationPermissionProvider.get());
    DayWeatherWidget_MembersInjector.injectWeatherRepository(instance, weatherRepositoryProvider.get());
    DayWeatherWidget_MembersInjector.injectCoroutineScope(instance, coroutineScopeProvider.get());
    DayWeatherWidget_MembersInjector.injectWeatherWidgetRepository(instance, weatherWidgetRepositoryProvider.get());
    injectWeatherApi(instance, weatherApiProvider.get());
  }

  public static MembersInjector<DayWeatherWidgetBig> create(
      Provider<LocationDataStore> locationDataStoreProvider,
      Provider<SelectedLocationController> locationControllerProvider,
      Provider<LocationPermissionProvider> locationPermissionProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<WeatherWidgetRepository> weatherWidgetRepositoryProvider,
      Provider<WeatherApi> weatherApiProvider) {
    // Each call returns a new injector wrapping the given providers.
    return new DayWeatherWidgetBig_MembersInjector(locationDataStoreProvider, locationControllerProvider, locationPermissionProvider, weatherRepositoryProvider, coroutineScopeProvider, weatherWidgetRepositoryProvider, weatherApiProvider);
  }

  // The annotation names the field this setter writes; the field is assigned directly, so it must
  // not be private.
  @InjectedFieldSignature("dk.tv2.vejr.widget.DayWeatherWidgetBig.weatherApi")
  public static void injectWeatherApi(DayWeatherWidgetBig instance, WeatherApi weatherApi) {
    instance.weatherApi = weatherApi;
  }
}
