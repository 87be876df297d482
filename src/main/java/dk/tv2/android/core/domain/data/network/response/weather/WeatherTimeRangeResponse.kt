/*
 * Carries a parsed time-range view item whose days may be null, and builds WeatherTimeRange from
 * day data and bounds that the caller supplies.
 */
package dk.tv2.android.core.domain.data.network.response.weather

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.weather.WeatherTimeRange
import dk.tv2.android.core.domain.entity.weather.WeatherTimeRangeSection

data class WeatherTimeRangeResponse(
    override val viewType: ViewItemType,
    val days: List<WeatherTimeRangeSection>?,
    override var ignorable: Boolean? = null
) : ViewItem {

    /**
     * The result takes only viewType from this response. The parsed days and the ignorable flag
     * are not used here.
     */
    fun toWeatherTimeRange(
        dayList: List<WeatherTimeRangeSection>,
        minTemperature: Int,
        maxTemperature: Int
    ) =
        WeatherTimeRange(viewType, dayList, minTemperature, maxTemperature)
}
