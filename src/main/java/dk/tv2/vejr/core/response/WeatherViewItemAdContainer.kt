/*
 * Ad slot view item with a name and height, where viewType defaults to AdView and uuid to a random
 * UUID.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class WeatherViewItemAdContainer(
  override val viewType: WeatherViewItemType = WeatherViewItemType.AdView,
  override val uuid: String = UUID.randomUUID().toString(),
  val name: String,
  val height: Int,
) : WeatherViewItem
