/*
 * Groups child view items under one orientation, and viewType stays reassignable.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

/**
 * Data class equality includes uuid, so with default random uuids two containers holding equal
 * views are unequal.
 */
data class ViewItemContainerView(
    override var viewType: WeatherViewItemType = WeatherViewItemType.ViewItemContainer,
    override val uuid: String = UUID.randomUUID().toString(),
    val orientation: ViewContainerOrientation,
    val views: List<WeatherViewItem>
) : WeatherViewItem
