/*
 * Builds CustomLocationViewModel from providers of a weather API, a selected-location controller
 * and an analytics helper. create() stores the three providers, and every get() resolves each one
 * and hands the results to newInstance, which calls the constructor directly. Nothing is cached,
 * so two get() calls yield two view models.
 */
package dk.tv2.vejr.locations.customlocation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.analytics.AnalyticsUtil;
import dk.tv2.vejr.core.api.WeatherApi;
import dk.tv2.vejr.util.location.SelectedLocationController;

public final class CustomLocationViewModel_Factory implements Factory<CustomLocationViewModel> {
  private final Provider<WeatherApi> weatherApiProvider;

  private final Provider<SelectedLocationController> locationControllerProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private CustomLocationViewModel_Factory(Provider<WeatherApi> weatherApiProvider,
      Provider<SelectedLocationController> locationControllerProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.weatherApiProvider = weatherApiProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  @Override
  public CustomLocationViewModel get() {
    // The arguments are taken in constructor order: the weather API, then the location controller,
    // then the analytics helper.
    return newInstance(weatherApiProvider.get(), locationControllerProvider.get(), analyticsUtilProvider.get());
  }

  public static CustomLocationViewModel_Factory create(Provider<WeatherApi> weatherApiProvider,
      Provider<SelectedLocationController> locationControllerProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new CustomLocationViewModel_Factory(weatherApiProvider, locationControllerProvider, analyticsUtilProvider);
  }

  /**
   * Static, so the same construction can run without a factory instance.
   */
  public static CustomLocationViewModel newInstance(WeatherApi weatherApi,
      SelectedLocationController locationController, AnalyticsUtil analyticsUtil) {
    return new CustomLocationViewModel(weatherApi, locationController, analyticsUtil);
  }
}
