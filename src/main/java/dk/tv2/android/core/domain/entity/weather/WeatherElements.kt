/*
 * Groups a list of view items into one value.
 */
package dk.tv2.android.core.domain.entity.weather

import dk.tv2.android.core.domain.entity.ViewItem

data class WeatherElements(
    val views: List<ViewItem>
)
