/*
 * Carries one place and its display values; only the area name is required.
 */
package dk.tv2.vejr.core.response

import java.io.Serializable

/**
 * Java serialization of this item also needs LocationStorageType to be serializable.
 */
data class LocationItem(
    val locationArea : String,
    val locationCountry: String? = null,
    val weatherSymbol: String? = null,
    val locationTemperature: String? = null,
    val isCurrentLocation: Boolean = false,
    val locationId: String? = null,
    val geoNameId : String? = null,
    val timeZoneId: String? = null,
    val storageType: LocationStorageType = LocationStorageType.WEATHER_FORECAST
) : Serializable
