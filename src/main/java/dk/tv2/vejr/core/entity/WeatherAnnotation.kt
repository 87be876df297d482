package dk.tv2.vejr.core.entity

/**
 * Pairs a temperature and an icon name with a position.
 */
data class WeatherAnnotation(
    val lat: Double,
    val lon: Double,
    val temp: Int,
    val icon: String
) {
}
