/*
 * Common supertype of hourly list rows, each told apart by its type tag.
 */
package dk.tv2.android.core.domain.entity.weather

interface WeatherByHourItem {
    val type: WeatherByHourType
}
