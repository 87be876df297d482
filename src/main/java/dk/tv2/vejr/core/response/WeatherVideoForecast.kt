/*
 * Holds a video forecast's guid, title, detail, optional thumbnail URL and duration.
 */
package dk.tv2.vejr.core.response

data class WeatherVideoForecast(
  val videoGuid: String,
  val title: String,
  val detail: String,
  val thumbnailUrl: String?,
  val duration: String,
)
