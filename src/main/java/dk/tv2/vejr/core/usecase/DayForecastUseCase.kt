/*
 * Fetches one day's forecast for the location stored under the weather-forecast storage type,
 * through the repository.
 */
package dk.tv2.vejr.core.usecase

import dk.tv2.vejr.core.response.LocationStorageType
import dk.tv2.vejr.core.response.WeatherElements
import dk.tv2.vejr.util.location.SelectedLocationController
import javax.inject.Inject

class DayForecastUseCase @Inject constructor(
    private val repository: WeatherRepository,
    private val locationController: SelectedLocationController
) {

    suspend fun fetchForecast(day: String): WeatherElements? {
        val id =
            locationController.getLocationsGeoNameId(LocationStorageType.WEATHER_FORECAST).second
        // The second value of the pair must be a String here; a null or other type makes the cast
        // throw before the repository is called.
        return repository.fetchForecastForADay(id as String, day)
    }
}
