/*
 * Mini radar list item; each instance gets a new random uuid unless one is passed.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class MiniRadarOverlay(
    override val viewType: WeatherViewItemType,
    override val uuid: String = UUID.randomUUID().toString()
) : WeatherViewItem
