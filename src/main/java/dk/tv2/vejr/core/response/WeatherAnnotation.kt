/*
 * Pairs a map coordinate with an integer temperature and an icon string.
 */
package dk.tv2.vejr.core.response

data class WeatherAnnotation(
    val lat: Double,
    val lon: Double,
    val temp: Int,
    val icon: String,
)
