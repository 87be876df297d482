/*
 * Immutable record of one forecast hour, implementing WeatherBase through its id and cellType.
 */
package dk.tv2.android.core.domain.entity.weather

/**
 * If precipitation is left out so that it falls back to "-", every argument after it must be
 * passed by name.
 */
data class WeatherHour(
    override val id: String,
    override val cellType: WeatherRangeCellType,
    val time: String,
    val date: Long,
    val temperature: Int,
    val windSpeed: Int,
    val windDegrees: Int,
    val uvi: String?,
    val uviIcon: String?,
    val precipitation: String = "-",
    val precipitationProbability: String?,
    val precipitationAmount: Double,
    val icon: String,
    val previousTemperature: Int,
    val nextTemperature: Int
) : WeatherBase
