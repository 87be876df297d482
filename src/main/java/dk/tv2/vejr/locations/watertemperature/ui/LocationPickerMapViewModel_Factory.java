/*
 * Supplies LocationPickerMapViewModel, whose constructor takes no arguments, so one stateless
 * factory can serve every request.
 */
package dk.tv2.vejr.locations.watertemperature.ui;

import dagger.internal.Factory;

public final class LocationPickerMapViewModel_Factory implements Factory<LocationPickerMapViewModel> {
  @Override
  public LocationPickerMapViewModel get() {
    return newInstance();
  }

  public static LocationPickerMapViewModel_Factory create() {
    // The holder class is initialized on first use, so the single factory is created lazily and
    // thread-safely by the JVM.
    return InstanceHolder.INSTANCE;
  }

  public static LocationPickerMapViewModel newInstance() {
    return new LocationPickerMapViewModel();
  }

  private static final class InstanceHolder {
    static final LocationPickerMapViewModel_Factory INSTANCE = new LocationPickerMapViewModel_Factory();
  }
}
