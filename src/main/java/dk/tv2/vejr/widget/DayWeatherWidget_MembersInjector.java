/*
 * Fills the injectable fields of a DayWeatherWidget. It keeps one Provider per dependency, set
 * once through create; injectMembers asks each provider for a value and hands it to a static
 * setter that assigns the matching field. The setters are public and static so the injector of a
 * subclass, such as DayWeatherWidgetBig_MembersInjector, can reuse them for the inherited fields
 * instead of writing its own.
 */
package dk.tv2.vejr.widget;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import dagger.internal.Provider;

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
public final class DayWeatherWidget_MembersInjector implements MembersInjector<DayWeatherWidget> {
  // Each provider is read only inside injectMembers; the injector keeps no values between calls.
  private final Provider<LocationDataStore> locationDataStoreProvider;

  private final Provider<SelectedLocationController> locationControllerProvider;

  private final Provider<LocationPermissionProvider> locationPermissionProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<WeatherWidgetRepository> weatherWidgetRepositoryProvider;

  // Private, so instances come only from create, whose parameter order matches this constructor.
  private DayWeatherWidget_MembersInjector(Provider<LocationDataStore> locationDataStoreProvider,
      Provider<SelectedLocationController> locationControllerProvider,
      Provider<LocationPermissionProvider> locationPermissionProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<WeatherWidgetRepository> weatherWidgetRepositoryProvider) {
    this.locationDataStoreProvider = locationDataStoreProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.locationPermissionProvider = locationPermissionProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.weatherWidgetRepositoryProvider = weatherWidgetRepositoryProvider;
  }

  // Each get is called once per injection, in field order; a provider that throws leaves the
  // fields after it unset.
  @Override
  public void injectMembers(DayWeatherWidget instance) {
    injectLocationDataStore(instance, locationDataStoreProvider.get());
    injectLocationController(instance, locationControllerProvider.get());
    injectLocationPermissionProvider(instance, locationPermissionProvider.get());
    injectWeatherRepository(instance, weatherRepositoryProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectWeatherWidgetRepository(instance, weatherWidgetRepositoryProvider.get());
  }

  // Each call returns a new injector wrapping the given providers.
  public static MembersInjector<DayWeatherWidget> create(
      Provider<LocationDataStore> locationDataStoreProvider,
      Provider<SelectedLocationController> locationControllerProvider,
      Provider<LocationPermissionProvider> locationPermissionProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<WeatherWidgetRepository> weatherWidgetRepositoryProvider) {
    return new DayWeatherWidget_MembersInjector(locationDataStoreProvider, locationControllerProvider, locationPermissionProvider, weatherRepositoryProvider, coroutineScopeProvider, weatherWidgetRepositoryProvider);
  }

  // This setter and the five below assign the field directly, so the fields must stay non-private;
  // the annotation names the field each one writes.
  @InjectedFieldSignature("dk.tv2.vejr.widget.DayWeatherWidget.locationDataStore")
  public static void injectLocationDataStore(DayWeatherWidget instance,
      LocationDataStore locationDataStore) {
    instance.locationDataStore = locationDataStore;
  }

  @InjectedFieldSignature("dk.tv2.vejr.widget.DayWeatherWidget.locationController")
  public static void injectLocationController(DayWeatherWidget instance,
      SelectedLocationController locationController) {
    instance.locationController = locationController;
  }

  @InjectedFieldSignature("dk.tv2.vejr.widget.DayWeatherWidget.locationPermissionProvider")
  public static void injectLocationPermissionProvider(DayWeatherWidget instance,
      LocationPermissionProvider locationPermissionProvider) {
    instance.locationPermissionProvider = locationPermissionProvider;
  }

  @InjectedFieldSignature("dk.tv2.vejr.widget.DayWeatherWidget.weatherRepository")
  public static void injectWeatherRepository(DayWeatherWidget instance,
      WeatherRepository weatherRepository) {
    instance.weatherRepository = weatherRepository;
  }

  // The widget receives whatever CoroutineScope the graph provides; its lifetime is set by that
  // provider, not by the widget.
  @InjectedFieldSignature("dk.tv2.vejr.widget.DayWeatherWidget.coroutineScope")
  public static void injectCoroutineScope(DayWeatherWidget instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  // The last of the shared setters; DayWeatherWidgetBig_MembersInjector calls all six for the
  // inherited fields.
  @InjectedFieldSignature("dk.tv2.vejr.widget.DayWeatherWidget.weatherWidgetRepository")
  public static void injectWeatherWidgetRepository(DayWeatherWidget instance,
      WeatherWidgetRepository weatherWidgetRepository) {
    instance.weatherWidgetRepository = weatherWidgetRepository;
  }
}
