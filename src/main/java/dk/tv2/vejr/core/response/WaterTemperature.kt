/*
 * Stores a water temperature reading at a coordinate, with a type label and a numeric time.
 */
package dk.tv2.vejr.core.response

data class WaterTemperature(
    val lat: Double,
    val lon: Double,
    val temperature: Int,
    val type: String,
    val time: Long
)
