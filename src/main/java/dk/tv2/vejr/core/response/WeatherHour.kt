/*
 * Holds one hour of weather in display form, with UV index, precipitation and its probability as
 * strings, plus the neighbouring hours' temperatures.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

/**
 * precipitation defaults to "-" if omitted; uuid is random per instance, so two otherwise equal
 * hours compare unequal.
 */
data class WeatherHour
    (
    override val viewType: WeatherViewItemType,
    override val uuid: String = UUID.randomUUID().toString(),
    val time: String,
    val temperature: Int,
    val windSpeed: Int,
    val windDegrees: Int,
    val uvi: String?,
    val uviIcon: String?,
    val precipitation: String = "-",
    val precipitationAmount: Double,
    val precipitationProbability: String?,
    val icon: String,
    val previousTemperature: Int,
    val nextTemperature: Int
) : WeatherViewItem
