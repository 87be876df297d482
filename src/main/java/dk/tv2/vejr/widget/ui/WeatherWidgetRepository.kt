/*
 * Fetches the widget forecast for a urn from the API; any exception is logged through Timber and
 * turned into a null result, so callers must handle null.
 */
package dk.tv2.vejr.widget.ui

import dk.tv2.vejr.widget.domain.entity.WidgetForecast
import dk.tv2.vejr.widget.domain.network.WeatherWidgetApi

import timber.log.Timber

class WeatherWidgetRepository(private val weatherWidgetApi: WeatherWidgetApi) {

    suspend fun getWidgetWeatherData(urn: String): WidgetForecast? {
        return try{
            weatherWidgetApi.getWeatherWidgetData(urn)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
