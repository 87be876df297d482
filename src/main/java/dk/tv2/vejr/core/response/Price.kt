/*
 * A DKK price for one price area at a given timestamp.
 */
package dk.tv2.vejr.core.response

data class Price(
    val dkkPrice: Double,
    val priceArea: String,
    val timestamp: Long
)
