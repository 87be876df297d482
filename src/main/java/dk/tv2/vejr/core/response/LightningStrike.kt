/*
 * One strike's coordinates and an integer type that Moshi reads from JSON.
 */
package dk.tv2.vejr.core.response

import com.squareup.moshi.Json

data class LightningStrike(
    val lat: Double,
    val lon: Double,
    @Json(name = "type") val type: Int,
)
