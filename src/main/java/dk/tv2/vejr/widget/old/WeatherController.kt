/*
 * Loads one forecast interval for a place and day through WeatherApiService, logs any failure with
 * Timber and returns null instead of throwing.
 */
package dk.tv2.vejr.widget.old

import dk.tv2.android.core.domain.extensions.toMillis
import java.time.LocalDateTime
import timber.log.Timber

@Deprecated(message = "Use the appservice /weatherwidget/ endpoint instead.")
class WeatherController(private val apiService: WeatherApiService = WeatherApiService.invoke()) {

    suspend fun loadDayWeather(
        geoName: String,
        lat: Double,
        lon: Double,
        day: LocalDateTime,
        step: Int,
        size: Int
    ): Interval? {
        try {
            // The API expects the day as epoch seconds
            val response = apiService.getFutureDays(
                "APP_ID_PLACEHOLDER",
                ApiUtils.expireDateTime,
                geoName,
                lat,
                lon,
                day.toMillis() / 1000,
                step,
                size)

            // A null result is thrown as an exception so it is logged like any other failure.
            if (response.result == null) {
                throw (Exception("Empty day weather forecast"))
            }

            // Only the first interval is returned; an empty list makes first() throw, which also
            // ends in null.
            return response.result!!.first()
        } catch (e: Exception) {
            Timber.e(e)
        }

        return null
    }
}
