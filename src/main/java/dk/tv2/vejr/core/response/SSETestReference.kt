/*
 * Weather view item carrying a name, with a random UUID per instance.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class SSETestReference(
    override val viewType: WeatherViewItemType,
    override val uuid: String = UUID.randomUUID().toString(),
    val name: String
): WeatherViewItem
