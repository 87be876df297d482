/*
 * Holds only a view type, with a fresh random UUID for each instance unless one is given.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class UnsupportedWeatherViewItem(
    override val viewType: WeatherViewItemType,
    override val uuid: String = UUID.randomUUID().toString(),
) : WeatherViewItem
