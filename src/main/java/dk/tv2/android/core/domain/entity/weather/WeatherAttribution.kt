/*
 * Carries attribution text as a view item. The caller supplies the view type, and the ignorable
 * flag stays mutable and defaults to null.
 */
package dk.tv2.android.core.domain.entity.weather

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class WeatherAttribution(override val viewType: ViewItemType,
                              val text: String,
                              override var ignorable: Boolean? = null) : ViewItem
