package dk.tv2.vejr.core.response

import java.util.UUID

/**
 * Wraps a list of day view items as one view item with its own uuid.
 */
data class WeatherDayItemList(
    override val viewType: WeatherViewItemType,
    override val uuid: String = UUID.randomUUID().toString(),
    val days: List<WeatherViewItem>,
) : WeatherViewItem
