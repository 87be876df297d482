/*
 * Holds what the day forecast screen shows.
 */
package dk.tv2.vejr.frontpage.dayforecast

import dk.tv2.vejr.core.response.WeatherViewItem

data class DayForecastState(
    val forecast: List<WeatherViewItem>?,
    val title: String,
    val day: String,
) {
    companion object {
        /**
         * A null forecast means not yet loaded, while an empty list means loading finished with
         * nothing to show.
         */
        val EMPTY = DayForecastState(
            forecast = null,
            title = "",
            day = ""
        )
    }
}
