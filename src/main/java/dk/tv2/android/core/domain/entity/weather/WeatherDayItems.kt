/*
 * Wraps a list of WeatherBase elements in one value.
 */
package dk.tv2.android.core.domain.entity.weather

data class WeatherDayItems(
    val elements: List<WeatherBase>
)
