/*
 * Cell kinds that WeatherBase entries such as WeatherHour report through cellType.
 */
package dk.tv2.android.core.domain.entity.weather

enum class WeatherRangeCellType {
    WeatherHourView,
    TwilightEventView
}
