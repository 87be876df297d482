package dk.tv2.vejr.core.entity

/**
 * Pairs a water temperature with its latitude and longitude.
 */
data class WaterTemperature(
    val lat: Double,
    val lon: Double,
    val temperature: Int
)
