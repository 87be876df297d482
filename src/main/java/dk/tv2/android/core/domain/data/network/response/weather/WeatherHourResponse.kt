/*
 * Holds one hourly weather entry as parsed from the network and turns it into the domain
 * WeatherHour. The response alone cannot know its neighbouring hours, so the conversion takes
 * their temperatures from the caller and also formats precipitation for display.
 */
package dk.tv2.android.core.domain.data.network.response.weather

import dk.tv2.android.core.domain.entity.weather.WeatherBase
import dk.tv2.android.core.domain.entity.weather.WeatherHour
import dk.tv2.android.core.domain.entity.weather.WeatherRangeCellType

data class WeatherHourResponse(
    override val id: String,
    override val cellType: WeatherRangeCellType,
    val time: String,
    val date: Long,
    val temperature: Int,
    val windSpeed: Int,
    val windDegrees: Int,
    val uvi: String?,
    val uviIcon: String?,
    val precipitation: String?,
    val precipitationProbability: String?,
    val precipitationAmount: Double,
    val icon: String
) : WeatherBase {

    /**
     * Arguments are passed by position, so their order must match WeatherHour's constructor.
     * Precipitation goes through getPrecipitation, so "0.8" becomes "0.8 mm". Every other response
     * field is copied unchanged.
     */
    fun toWeatherHour(previousTemperature: Int, nextTemperature: Int) =
        WeatherHour(
            id,
            cellType,
            time,
            date,
            temperature,
            windSpeed,
            windDegrees,
            uvi,
            uviIcon,
            getPrecipitation(precipitation),
            precipitationProbability,
            precipitationAmount,
            icon,
            previousTemperature,
            nextTemperature
        )

    // The display format of precipitation amount is: <number> <unit>
    // For example, '0.8 mm'. If value is '-', return without change; a missing value becomes '-'.
    private fun getPrecipitation(value: String?) =
        value?.let { if (it == "-") it else "$it mm" } ?: "-"
}
