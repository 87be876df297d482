/*
 * Current-weather view item bundling temperature, wind, icon and optional extra readings.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

/**
 * The random default uuid is part of data-class equality, so items with identical readings differ
 * unless uuid is given.
 */
data class WeatherNowItem(
    override val viewType: WeatherViewItemType = WeatherViewItemType.CurrentWeather,
    override val uuid: String = UUID.randomUUID().toString(),
    val placeName: String,
    val waterTemperature: String?,
    val timestamp: Long,
    val temperature: Int,
    val icon: String,
    val windSpeed: Int,
    val windDegrees: Int,
    val windchill: Int? = null,
    val uvi: String?,
    val uviIcon: String?,
    val precipitation: String?
) : WeatherViewItem {

}
