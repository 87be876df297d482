/*
 * Holds one forecast entry keyed by a Long timestamp; minimum temperature and all three
 * precipitation fields may be null.
 */
package dk.tv2.vejr.core.response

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
    val precipitationProbability: String?,
)
