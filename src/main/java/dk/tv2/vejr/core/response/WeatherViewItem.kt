/*
 * Extends ViewItem with the viewType that each weather view item must expose.
 */
package dk.tv2.vejr.core.response

import dk.tv2.android.core.common.network.ViewItem

interface WeatherViewItem : ViewItem {
  val viewType: WeatherViewItemType
}
