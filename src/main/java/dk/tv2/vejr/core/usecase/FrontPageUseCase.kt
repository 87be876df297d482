/*
 * Passes frontpage and weather-clip requests straight to the repository. It adds no handling of
 * its own, so results and errors come back unchanged.
 */
package dk.tv2.vejr.core.usecase

import dk.tv2.vejr.core.response.WeatherClip
import dk.tv2.vejr.core.response.WeatherElements
import javax.inject.Inject

class FrontPageUseCase @Inject constructor(private val weatherRepository: WeatherRepository) {

    suspend fun fetchWeatherFrontpage(urn: String, layout: String): WeatherElements? {
        return weatherRepository.fetchFrontpageWeather(urn, layout)
    }

    suspend fun fetchWeatherClip(): WeatherClip? {
        return weatherRepository.fetchLatestWeatherClip()
    }
}
