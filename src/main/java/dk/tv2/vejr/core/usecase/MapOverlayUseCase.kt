/*
 * Fetches map overlay data from the weather API: point weather, water temperature, radar,
 * lightning and a mini radar. Each method catches any exception and returns null without logging
 * it. Callers therefore see null for any failure and cannot tell failures apart.
 */
package dk.tv2.vejr.core.usecase

import dk.tv2.vejr.core.api.WeatherApi
import dk.tv2.vejr.core.response.LightningResponse
import dk.tv2.vejr.core.response.RadarOverlayResponse
import dk.tv2.vejr.core.response.WaterTemperature
import dk.tv2.vejr.core.response.WeatherListItem
import javax.inject.Inject

class MapOverlayUseCase @Inject constructor(private val weatherApi: WeatherApi) {

    /**
     * The bounding box is passed on unchanged in the order minLat, minLon, maxLat, maxLon. The
     * method checks neither order nor range.
     */
    suspend fun getWeatherOverlay(
        minLat: Double,
        minLon: Double,
        maxLat: Double,
        maxLon: Double
    ): List<WeatherListItem>? {
        return try {
            weatherApi.getMapWeather(minLat, minLon, maxLat, maxLon)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getWaterTemperatureOverlay(): List<WaterTemperature>? {
        return try {
            weatherApi.getWaterTemperature()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getRadarOverlay(): RadarOverlayResponse? {
        return try {
            // The full radar uses getRadarImages with fixed arguments, while getMiniRadarOverlay
            // below calls getRadarOverlay. Both return a RadarOverlayResponse.
            weatherApi.getRadarImages("radar", true)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getLightningOverlay(): List<LightningResponse>? {
        return try {
            weatherApi.getLightningOverlay()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getMiniRadarOverlay(): RadarOverlayResponse? {
        return try {
            weatherApi.getRadarOverlay()
        } catch (e: Exception) {
            null
        }
    }
}
