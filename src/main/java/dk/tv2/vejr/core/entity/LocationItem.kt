/*
 * Holds one saved location for display or notifications; only locationArea is required, and
 * storageType defaults to WEATHER_FORECAST.
 */
package dk.tv2.vejr.core.entity

import java.io.Serializable

/**
 * Implementing Serializable requires every field type to be serializable, which holds for these
 * strings, the Boolean and the enum.
 */
data class LocationItem(
    val locationArea: String,
    val locationCountry: String? = null,
    val weatherSymbol: String? = null,
    val locationTemperature: String? = null,
    val isCurrentLocation: Boolean = false,
    val locationId: String? = null,
    val geoNameId: String? = null,
    val timeZoneId: String? = null,
    val storageType: LocationStorageType = LocationStorageType.WEATHER_FORECAST
) : Serializable
