/*
 * Holds one day's forecast row for a list view. Unless a uuid is passed, each instance gets a
 * random one, so two items with the same forecast data are not equal.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class WeatherDayItem(
    override val viewType: WeatherViewItemType,
    override val uuid: String = UUID.randomUUID().toString(),
    val timestamp: Long,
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
) : WeatherViewItem
