/*
 * Holds one price area's emission figure alongside its list of prices.
 */
package dk.tv2.vejr.core.response

data class EnergyPricingItem(
    val emission: Double,
    val priceArea: String,
    val prices: List<Price>
)
