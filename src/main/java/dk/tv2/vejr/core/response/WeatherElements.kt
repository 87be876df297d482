/*
 * Wraps a list of view items, of any WeatherViewItem kind, as one value.
 */
package dk.tv2.vejr.core.response

data class WeatherElements (
    val views: List<WeatherViewItem>
)
