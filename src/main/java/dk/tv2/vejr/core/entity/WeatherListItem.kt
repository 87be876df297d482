/*
 * Groups the location forecasts for one date and time.
 */
package dk.tv2.vejr.core.entity

data class WeatherListItem(
    val date: String,
    val time: String,
    val locationForecasts: List<WeatherAnnotation>
)
