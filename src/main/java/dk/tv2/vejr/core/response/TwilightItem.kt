/*
 * Holds a twilight entry for the hourly weather list, with title, date and icon kept as plain
 * strings.
 */
package dk.tv2.vejr.core.response

import dk.tv2.android.core.domain.entity.weather.WeatherByHourItem
import dk.tv2.android.core.domain.entity.weather.WeatherByHourType

/**
 * The type defaults to WEATHER_TWILIGHT, so callers need not pass it.
 */
data class TwilightItem(
    override val type: WeatherByHourType = WeatherByHourType.WEATHER_TWILIGHT,
    val title: String,
    val date: String,
    val icon: String,
) : WeatherByHourItem
