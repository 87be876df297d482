/*
 * One forecast video with its identifier, texts, duration and an optional thumbnail address.
 */
package dk.tv2.android.core.domain.entity.weather

data class WeatherVideoForecast(
    val videoGuid: String,
    val title: String,
    val detail: String,
    val thumbnailUrl: String?,
    val duration: String
)
