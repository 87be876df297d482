/*
 * Weather time-range view item whose uuid defaults to a random UUID; toWeatherTimeRange turns it
 * into a WeatherTimeRange, copying only viewType.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class WeatherTimeRangeResponse(
  override val viewType: WeatherViewItemType,
  override val uuid: String = UUID.randomUUID().toString(),
  val views: List<WeatherTimeRangeSection>?,
) : WeatherViewItem {

  /**
   * Days come only from dayList, not from views, and the temperature bounds are passed through
   * unchanged.
   */
  fun toWeatherTimeRange(
    dayList: List<WeatherTimeRangeSection>,
    minTemperature: Int,
    maxTemperature: Int,
  ): WeatherTimeRange {
    return WeatherTimeRange(
      viewType = viewType,
      days = dayList,
      minTemperature = minTemperature,
      maxTemperature = maxTemperature,
    )
  }
}
