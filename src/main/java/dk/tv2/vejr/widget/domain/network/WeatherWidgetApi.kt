/*
 * Declares a Retrofit GET endpoint that returns the WidgetForecast for a location passed as urn,
 * and invoke() builds the client, so callers can write WeatherWidgetApi().
 */
package dk.tv2.vejr.widget.domain.network

import dk.tv2.vejr.core.api.util.WeatherRetrofitFactory
import dk.tv2.vejr.widget.domain.entity.WidgetForecast
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherWidgetApi {
    @GET("/weatherwidget/")
    suspend fun getWeatherWidgetData(@Query("urn") urn: String): WidgetForecast

    companion object {
        operator fun invoke(): WeatherWidgetApi {
            return WeatherRetrofitFactory.create().create(WeatherWidgetApi::class.java)
        }
    }
}
