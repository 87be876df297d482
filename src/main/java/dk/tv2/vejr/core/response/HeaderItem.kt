/*
 * A WeatherByHourItem row that carries only a title and is typed WEATHER_HEADER unless another
 * type is passed.
 */
package dk.tv2.vejr.core.response

import dk.tv2.android.core.domain.entity.weather.WeatherByHourItem
import dk.tv2.android.core.domain.entity.weather.WeatherByHourType

data class HeaderItem(
    override val type: WeatherByHourType = WeatherByHourType.WEATHER_HEADER,
    val title: String
) : WeatherByHourItem
