/*
 * Carries a twilight entry's title, date text and icon as an hourly-list row.
 */
package dk.tv2.android.core.domain.entity.weather

data class TwilightItem(
    override val type: WeatherByHourType = WeatherByHourType.WEATHER_TWILIGHT,
    val title: String,
    val date: String,
    val icon: String
) : WeatherByHourItem
