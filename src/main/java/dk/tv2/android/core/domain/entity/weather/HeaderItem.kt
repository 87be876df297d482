/*
 * Holds a section title as an hourly-list row, with the type tag defaulting to header.
 */
package dk.tv2.android.core.domain.entity.weather

data class HeaderItem(
    override val type: WeatherByHourType = WeatherByHourType.WEATHER_HEADER,
    val title: String
) : WeatherByHourItem
