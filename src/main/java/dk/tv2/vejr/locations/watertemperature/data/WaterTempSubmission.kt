/*
 * Holds one user-reported water temperature reading at a coordinate, sent through
 * WaterTempUseCase.
 */
package dk.tv2.vejr.locations.watertemperature.data

data class WaterTempSubmission(
    val userToken: String,
    val latitude: Double,
    val longitude: Double,
    val temperature: Int
)
