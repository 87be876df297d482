/*
 * Immutable snapshot of current conditions for one place, exposed as a ViewItem; only ignorable
 * can be changed.
 */
package dk.tv2.android.core.domain.entity.weather

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * Only windchill and ignorable default to null; the other nullable fields must still be passed
 * explicitly.
 */
data class WeatherNow(
    override val viewType: ViewItemType,
    val placeName: String,
    val waterTemperature: String?,
    val timestamp: Long,
    val temperature: Int,
    val icon: String,
    val windSpeed: Int,
    val windDegrees: Int,
    val windchill: Int? = null,
    val uvi: String?,
    val uviIcon: String?,
    val precipitation: String?,
    val precipitationType: String?,
    val precipitationProbability: String?,
    override var ignorable: Boolean? = null
) : ViewItem
