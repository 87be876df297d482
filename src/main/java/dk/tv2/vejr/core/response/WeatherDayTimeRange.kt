package dk.tv2.vejr.core.response

/**
 * Holds an optional WeatherTimeRangeSection, which may be null.
 */
data class WeatherDayTimeRange(
    val rangeElements: WeatherTimeRangeSection?,
)
