/*
 * Models one hour with numeric UV index, precipitation and probability, and converts it into a
 * WeatherHour. toWeatherHour turns the nullable numbers into strings and formats the amount while
 * keeping the raw value. The previous and next temperatures come from the caller.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class WeatherHourResponse
    (
    override val viewType: WeatherViewItemType,
    override val uuid: String = UUID.randomUUID().toString(),
    val time: String,
    val temperature: Int,
    val windSpeed: Int,
    val windDegrees: Int,
    val uvi: Int?,
    val uviIcon: String?,
    val precipitationProbability: Int?,
    val precipitation: Double,
    val icon: String,
) : WeatherViewItem {
    // The result gets a new random uuid, because uuid is not passed on.
    fun toWeatherHour(previousTemperature: Int, nextTemperature: Int): WeatherHour {
        val uvi = uvi?.toString()
        // The argument is never null here, though the helper accepts null.
        val precipitation = getPrecipitation(precipitation)
        // A null probability stays null rather than becoming text.
        val precipitationProbability = precipitationProbability?.toString()
        return WeatherHour(
            viewType = this.viewType,
            time = this.time,
            temperature = this.temperature,
            windSpeed = this.windSpeed,
            windDegrees = this.windDegrees,
            uvi = uvi,
            uviIcon = this.uviIcon,
            precipitation = precipitation,
            precipitationAmount = this.precipitation,
            precipitationProbability = precipitationProbability,
            icon = this.icon,
            previousTemperature = previousTemperature,
            nextTemperature = nextTemperature
        )
    }

    // Examples: 0.0 gives "0.0" with no unit, 2.5 gives "2.5 mm", null gives "0".
    private fun getPrecipitation(precipitation: Double?): String {
        precipitation?.let { amount ->
            return if (amount == 0.0) {
                "$amount"
            } else {
                "${amount} mm"
            }
        } ?: run {
            // Reached only when the amount is null.
            return "0"
        }
    }
}
