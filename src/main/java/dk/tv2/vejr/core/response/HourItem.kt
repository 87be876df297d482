/*
 * A WeatherByHourItem row for one hour that is typed WEATHER_HOUR by default; precipitation and
 * its probability are nullable strings, while temperature and wind are plain integers.
 */
package dk.tv2.vejr.core.response

import dk.tv2.android.core.domain.entity.weather.WeatherByHourItem
import dk.tv2.android.core.domain.entity.weather.WeatherByHourType

data class HourItem(
    override val type: WeatherByHourType = WeatherByHourType.WEATHER_HOUR,
    val time: String,
    val temperature: Int,
    val windSpeed: Int,
    val windDegrees: Int,
    val precipitation: String?,
    val precipitationProbability: String?,
    val icon: String
) : WeatherByHourItem
