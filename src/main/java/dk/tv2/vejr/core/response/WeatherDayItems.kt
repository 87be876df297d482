package dk.tv2.vejr.core.response

/**
 * Holds a list of day view items, with no view type or uuid.
 */
data class WeatherDayItems(
    val days: List<WeatherViewItem>
)
