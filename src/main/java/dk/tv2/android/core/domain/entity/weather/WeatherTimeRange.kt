/*
 * Holds a list item with optional day sections and a minimum and maximum temperature, exposed
 * through the ViewItem contract; ignorable starts as null and stays mutable.
 */
package dk.tv2.android.core.domain.entity.weather

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class WeatherTimeRange(
    override val viewType: ViewItemType,
    val days: List<WeatherTimeRangeSection>?,
    val minTemperature: Int,
    val maxTemperature: Int,
    override var ignorable: Boolean? = null
) : ViewItem
