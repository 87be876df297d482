/*
 * Dagger factory that turns the two injected providers into LocationProvider instances. create()
 * wraps the providers once, and get() then feeds them to newInstance. Nothing is cached here, so
 * whether instances share a dependency depends on that dependency's own binding.
 */
package dk.tv2.vejr.util.location;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger gives it: builds a new LocationProvider on every get(), reading each
 * provider in constructor order.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationProvider_Factory implements Factory<LocationProvider> {
  // Supplies the application context.
  private final Provider<Context> contextProvider;

  private final Provider<LocationPermissionProvider> locationPermissionProviderProvider;

  private LocationProvider_Factory(Provider<Context> contextProvider,
      Provider<LocationPermissionProvider> locationPermissionProviderProvider) {
    this.contextProvider = contextProvider;
    this.locationPermissionProviderProvider = locationPermissionProviderProvider;
  }

  @Override
  public LocationProvider get() {
    // The argument order must match LocationProvider's constructor: context first, then the
    // permission provider.
    return newInstance(contextProvider.get(), locationPermissionProviderProvider.get());
  }

  public static LocationProvider_Factory create(Provider<Context> contextProvider,
      Provider<LocationPermissionProvider> locationPermissionProviderProvider) {
    // The constructor is private, so this is the only way to build the factory.
    return new LocationProvider_Factory(contextProvider, locationPermissionProviderProvider);
  }

  public static LocationProvider newInstance(Context context, LocationPermissionProvider locationPermissionProvider) {
    return new LocationProvider(context, locationPermissionProvider);
  }
}
