/*
 * Tags hourly rows as header, twilight or hour, matching each row class's default.
 */
package dk.tv2.android.core.domain.entity.weather

enum class WeatherByHourType {
    WEATHER_HEADER,
    WEATHER_TWILIGHT,
    WEATHER_HOUR
}
