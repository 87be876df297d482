/*
 * View item holding only its view type and a mutable ignorable flag that starts as null.
 */
package dk.tv2.android.core.domain.entity.weather

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class WeatherNewsCarousel(
    override val viewType: ViewItemType,
    override var ignorable: Boolean? = null,
) : ViewItem
