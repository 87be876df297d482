/*
 * Pairs an optional section title with an optional list of weather view items.
 */
package dk.tv2.vejr.core.response

data class WeatherTimeRangeSection(
  val sectionTitle: String?,
  val rangeElements: List<WeatherViewItem>?,
)
