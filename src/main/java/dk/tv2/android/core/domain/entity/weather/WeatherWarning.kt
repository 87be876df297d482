/*
 * A ViewItem carrying a single warning text; the ignorable flag defaults to null and can be
 * reassigned later.
 */
package dk.tv2.android.core.domain.entity.weather

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class WeatherWarning(
    override val viewType: ViewItemType,
    val text: String,
    override var ignorable: Boolean? = null
) : ViewItem
