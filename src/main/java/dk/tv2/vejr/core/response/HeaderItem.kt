package dk.tv2.vejr.core.response

/**
 * The type defaults to WEATHER_HEADER, so callers only pass a title when building a header row.
 */
data class HeaderItem(
    override val type: WeatherByHourType = WeatherByHourType.WEATHER_HEADER,
    val title: String
) : WeatherByHourItem
