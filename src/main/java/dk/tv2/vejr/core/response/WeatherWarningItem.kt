/*
 * Holds a warning's text as a view item; each instance gets a random UUID unless one is passed.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class WeatherWarningItem(
    override val viewType: WeatherViewItemType,
    override val uuid: String = UUID.randomUUID().toString(),
    val text: String
) : WeatherViewItem
