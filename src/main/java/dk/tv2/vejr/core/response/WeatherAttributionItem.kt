/*
 * Holds attribution text as a view item, and uuid defaults to a new random value for each
 * instance.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class WeatherAttributionItem(
    override val viewType: WeatherViewItemType,
    override val uuid: String = UUID.randomUUID().toString(),
    val text: String
) : WeatherViewItem
