/*
 * One forecast entry for a timestamp. Minimum temperature and the precipitation fields may be
 * null; all other fields are required.
 */
package dk.tv2.vejr.core.entity

data class ExtendedForecast(
    val timestamp: Long,
    val minTemperature: Int?,
    val maxTemperature: Int,
    val icon: String,
    val title: String,
    val windSpeed: Int,
    val windDegrees: Int,
    val precipitation: String?,
    val precipitationType: String?,
    val precipitationProbability: String?
)
