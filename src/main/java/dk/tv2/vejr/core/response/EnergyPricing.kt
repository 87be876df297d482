/*
 * Energy price view item. Each instance gets its own random uuid unless one is given.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class EnergyPricing(
    override val viewType: WeatherViewItemType,
    override val uuid: String = UUID.randomUUID().toString(),
    val prices: List<EnergyPricingItem>
) : WeatherViewItem
