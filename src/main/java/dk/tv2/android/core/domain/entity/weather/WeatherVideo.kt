/*
 * A ViewItem that carries only a view type and the mutable ignorable flag, with no video data of
 * its own.
 */
package dk.tv2.android.core.domain.entity.weather

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class WeatherVideo(
    override val viewType: ViewItemType,
    override var ignorable: Boolean? = null
) : ViewItem
