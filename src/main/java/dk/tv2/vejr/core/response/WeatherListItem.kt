/*
 * Groups forecast annotations for several locations under one date and time.
 */
package dk.tv2.vejr.core.response

data class WeatherListItem(
    val date: String,
    val time: String,
    val locationForecasts: List<WeatherAnnotation>
)
