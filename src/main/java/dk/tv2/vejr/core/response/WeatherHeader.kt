/*
 * A view item carrying only a text; each instance gets a fresh random UUID string unless one is
 * given.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class WeatherHeader (
    override val viewType: WeatherViewItemType,
    override val uuid: String = UUID.randomUUID().toString(),
    val text: String
) : WeatherViewItem
