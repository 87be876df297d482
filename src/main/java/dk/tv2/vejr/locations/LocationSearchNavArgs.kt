/*
 * Wraps a storage type that defaults to WEATHER_FORECAST, so it can be built without arguments.
 */
package dk.tv2.vejr.locations

import dk.tv2.vejr.core.response.LocationStorageType

data class LocationSearchNavArgs(
    val storageType: LocationStorageType = LocationStorageType.WEATHER_FORECAST
)
