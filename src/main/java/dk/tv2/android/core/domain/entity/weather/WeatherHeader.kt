/*
 * View item with a single header text, and ignorable defaults to null.
 */
package dk.tv2.android.core.domain.entity.weather

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class WeatherHeader(
    override val viewType: ViewItemType,
    val text: String,
    override var ignorable: Boolean? = null
) : ViewItem
