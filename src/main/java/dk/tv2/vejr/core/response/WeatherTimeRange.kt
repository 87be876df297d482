/*
 * Time-range view item with optional day sections plus minimum and maximum temperatures.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class WeatherTimeRange(
    override val viewType: WeatherViewItemType,
    override val uuid: String = UUID.randomUUID().toString(),
    val days: List<WeatherTimeRangeSection>?,
    val minTemperature: Int,
    val maxTemperature: Int
) : WeatherViewItem
