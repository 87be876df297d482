/*
 * Builds MapSearchViewModel instances for Dagger from one AnalyticsUtil dependency. get resolves
 * that dependency through the stored provider, and newInstance calls the constructor directly when
 * an AnalyticsUtil is already at hand.
 */
package dk.tv2.vejr.locations.mapsearch;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.android.core.analytics.AnalyticsUtil;

public final class MapSearchViewModel_Factory implements Factory<MapSearchViewModel> {
  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private MapSearchViewModel_Factory(Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  @Override
  public MapSearchViewModel get() {
    // Each call creates a fresh view model; no instance is kept here.
    return newInstance(analyticsUtilProvider.get());
  }

  public static MapSearchViewModel_Factory create(
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new MapSearchViewModel_Factory(analyticsUtilProvider);
  }

  public static MapSearchViewModel newInstance(AnalyticsUtil analyticsUtil) {
    return new MapSearchViewModel(analyticsUtil);
  }
}
