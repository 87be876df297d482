/*
 * View item with an optional WeatherTimeRangeSection of days, which may be null.
 */
package dk.tv2.android.core.domain.entity.weather

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class WeatherDayTimeRange(
    override val viewType: ViewItemType,
    val days: WeatherTimeRangeSection?,
    override var ignorable: Boolean? = null
) : ViewItem
