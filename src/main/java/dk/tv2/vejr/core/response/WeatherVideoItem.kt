/*
 * View item carrying only a view type and a uuid, random by default.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class WeatherVideoItem(
  override val viewType: WeatherViewItemType,
  override val uuid: String = UUID.randomUUID().toString(),
) : WeatherViewItem
