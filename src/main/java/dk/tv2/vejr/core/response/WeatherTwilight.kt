/*
 * Holds a twilight entry's date, title and icon, with a random uuid unless one is passed.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class WeatherTwilight(
  override val viewType: WeatherViewItemType,
  override val uuid: String = UUID.randomUUID().toString(),
  val date: String,
  val title: String,
  val icon: String,
) : WeatherViewItem
