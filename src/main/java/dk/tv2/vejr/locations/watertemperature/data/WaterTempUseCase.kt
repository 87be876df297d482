/*
 * Sends a water temperature reading through WeatherApi and wraps the outcome in a Result that
 * carries a fixed message.
 */
package dk.tv2.vejr.locations.watertemperature.data

import dk.tv2.vejr.core.api.WeatherApi
import javax.inject.Inject

class WaterTempUseCase @Inject constructor(
    private val weatherApi: WeatherApi
) {
    suspend fun submitWaterTemperature(waterTempSubmission: WaterTempSubmission): Result<String> {
        return try {
            weatherApi.putWaterTemp(waterTempSubmission)
            // The API's return value is not inspected, so any call that returns without throwing
            // counts as success.
            Result.success(WaterTempSubmitResult.SUCCESS_MESSAGE)
        } catch (e: Exception) {
            // Any exception is replaced by a new one with a fixed message, so the original cause
            // is not passed on.
            Result.failure(Exception(WaterTempSubmitResult.FAILURE_MESSAGE))
        }
    }
}
