/*
 * Holds one day's forecast as a view item, with temperatures, wind and precipitation.
 */
package dk.tv2.android.core.domain.entity.weather

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * Of the forecast fields, only uvi, precipitationProbability and precipitationAmount are nullable,
 * and ignorable defaults to null.
 */
data class WeatherDay(
    override val viewType: ViewItemType,
    val date: String,
    val linkDate: String,
    val temperatureDay: Int,
    val temperatureNight: Int,
    val windSpeed: Int,
    val windDegrees: Int,
    val uvi: String?,
    val precipitation: String,
    val precipitationProbability: String?,
    val precipitationAmount: Double?,
    val icon: String,
    override var ignorable: Boolean? = null
) : ViewItem
