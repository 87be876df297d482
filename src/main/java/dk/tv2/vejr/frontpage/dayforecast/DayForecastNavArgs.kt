/*
 * Holds the title and day read back by DayForecastViewModel.
 */
package dk.tv2.vejr.frontpage.dayforecast

data class DayForecastNavArgs(
    val title: String,
    val day: String
)
