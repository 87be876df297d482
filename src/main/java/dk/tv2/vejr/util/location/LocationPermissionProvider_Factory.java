/*
 * Builds LocationPermissionProvider objects for the dependency graph. create stores providers for
 * a Context and a LocationDataStore, and each get call asks both providers for a value and passes
 * them to newInstance, which calls the constructor. Whether repeated get calls share one instance
 * depends on the providers supplied, not on this factory.
 */
package dk.tv2.vejr.util.location;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dk.tv2.vejr.util.datastore.LocationDataStore;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocationPermissionProvider_Factory implements Factory<LocationPermissionProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationDataStore> locationDataStoreProvider;

  // Private, so instances come only from create.
  private LocationPermissionProvider_Factory(Provider<Context> contextProvider,
      Provider<LocationDataStore> locationDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.locationDataStoreProvider = locationDataStoreProvider;
  }

  @Override
  public LocationPermissionProvider get() {
    // Both dependencies are fetched on every call, in this order, not cached in the factory.
    return newInstance(contextProvider.get(), locationDataStoreProvider.get());
  }

  public static LocationPermissionProvider_Factory create(Provider<Context> contextProvider,
      Provider<LocationDataStore> locationDataStoreProvider) {
    return new LocationPermissionProvider_Factory(contextProvider, locationDataStoreProvider);
  }

  public static LocationPermissionProvider newInstance(Context context,
      LocationDataStore locationDataStore) {
    return new LocationPermissionProvider(context, locationDataStore);
  }
}
