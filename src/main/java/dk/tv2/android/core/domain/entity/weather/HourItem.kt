/*
 * Carries one hour's forecast as an hourly-list row, with the type tag defaulting to hour. Both
 * precipitation strings may be null, but the amount may not.
 */
package dk.tv2.android.core.domain.entity.weather

data class HourItem(
    override val type: WeatherByHourType = WeatherByHourType.WEATHER_HOUR,
    val time: String,
    val date: Long,
    val temperature: Int,
    val windSpeed: Int,
    val windDegrees: Int,
    val precipitation: String?,
    val precipitationProbability: String?,
    val precipitationAmount: Double,
    val icon: String
) : WeatherByHourItem
