/*
 * Wraps each WeatherApi call in a suspend function that logs any exception with Timber and returns
 * null instead of throwing. Frontpage and single-day forecasts are also recalculated before they
 * are returned. Each time range gets the minimum and maximum temperature across all of its hours.
 * Each hour in a range is paired with the temperatures of its neighbouring hours.
 */
package dk.tv2.vejr.core.usecase

import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.vejr.core.api.WeatherApi
import dk.tv2.vejr.core.response.WeatherDayItems
import dk.tv2.vejr.core.response.WeatherElements
import dk.tv2.vejr.core.response.WeatherHourResponse
import dk.tv2.vejr.core.response.WeatherTimeRange
import dk.tv2.vejr.core.response.WeatherTimeRangeResponse
import dk.tv2.vejr.core.response.WeatherViewItem
import dk.tv2.vejr.core.response.WeatherViewItemType
import dk.tv2.vejr.util.extension.round
import timber.log.Timber

class WeatherRepository(
  private val weatherApi: WeatherApi,
  private val appEnvironment: AppEnvironment
) {

  suspend fun fetchFrontpageWeather(
    urn: String,
    layout: String = "narrow"
  ) = try {
    weatherApi.getWeatherFrontpage(
      urn = urn,
      layout = layout,
    ).toCalculatedWeatherElements()
  } catch (exception: Exception) {
    Timber.e(exception)
    null
  }

  suspend fun fetchRadarCoordinateKey(geoNameId: String) =
    try {
      weatherApi.getRadarCoordinateKey(geoNameId)
    } catch (exception: Exception) {
      Timber.e(exception)
      null
    }

  suspend fun fetchAddressSearchResults(query: String) =
    try {
      weatherApi.getAddressSearchResults(query)
    } catch (exception: Exception) {
      Timber.e(exception)
      null
    }

  suspend fun fetchSimpleWeather(geoNameId: String) =
    try {
      // The API returns a list; an empty list also yields null here.
      weatherApi.getGeoNameInfo(geoNameId).firstOrNull()
    } catch (exception: Exception) {
      Timber.e(exception)
      null
    }

  suspend fun fetchSimpleWeatherList(geoNameIds: String) =
    try {
      weatherApi.getGeoNameInfo(geoNameIds)
    } catch (exception: Exception) {
      Timber.e(exception)
      null
    }

  suspend fun fetchSimpleWeatherListByQuery(query: String) =
    try {
      weatherApi.getSearchResultsByQuery(query)
    } catch (exception: Exception) {
      Timber.e(exception)
      null
    }

  suspend fun fetchGeoName(latitude: Double, longitude: Double) = try {
    // Both coordinates go through round(3) before the request is made.
    val latRounded = latitude.round(3)
    val longRounded = longitude.round(3)
    weatherApi.getGeoName(
      latitude = latRounded,
      longitude = longRounded,
    )
  } catch (exception: Exception) {
    Timber.e(exception)
    null
  }

  suspend fun fetchExtendedForecast(urn: String) =
    try {
      weatherApi.fetchExtendedForecast(urn)
    } catch (exception: Exception) {
      Timber.e(exception)
      null
    }

  suspend fun fetchLatestWeatherClip() =
    try {
      weatherApi.getWeatherForecastVideo()
    } catch (exception: Exception) {
      Timber.e(exception)
      null
    }

  suspend fun fetchForecastForADay(geoName: String, day: String) = try {
    weatherApi.getForecastForADay(geoNameId = geoName, date = day).toCalculatedWeatherElements()
  } catch (exception: Exception) {
    Timber.e(exception)
    null
  }

  private fun WeatherElements.toCalculatedWeatherElements(): WeatherElements {
    return WeatherElements(
      views = views.map {
        // Standalone hour items get 0 as both neighbour temperatures, and items of any other type
        // pass through unchanged.
        when (it) {
          is WeatherTimeRangeResponse -> it.toCalculatedWeatherTimeRange()
          is WeatherHourResponse -> it.toWeatherHour(0, 0)
          else -> it
        }
      }
    )
  }

  private fun WeatherTimeRangeResponse.toCalculatedWeatherTimeRange(): WeatherTimeRange {
    // When views is null, the result is an empty DailyForecast range with both temperature bounds
    // set to 0.
    return views?.let {
      // Hours from all sub-views are flattened in order. A null rangeElements throws here, and the
      // caller's try turns that into null.
      val hours =
        it.flatMap { it.rangeElements!! }.filterIsInstance<WeatherHourResponse>()

      // This throws if the range has no hours or an hour has a null temperature, and the caller
      // then returns null.
      val minTemp = hours.minByOrNull { it.temperature!! }!!.temperature!!
      val maxTemp = hours.maxByOrNull { it.temperature!! }!!.temperature!!

      // each hour is paired with the temperatures of the hours before and after it
      val hoursWithDeltas = hours.mapIndexed { i, current ->
        val prev = hours.getOrNull(i - 1)?.temperature ?: current.temperature
        // The edges fall back to the hour's own temperature. For temperatures 10, 12, 11 the hours
        // get (prev, next) pairs of (10, 12), (10, 11) and (12, 11).
        val next = hours.getOrNull(i + 1)?.temperature ?: current.temperature
        current.toWeatherHour(prev, next)
      }


      // This counter walks hoursWithDeltas in the same order the flatMap produced it, so each hour
      // is replaced by its own computed version.
      var index = 0
      val calculatedHours = it.map {
        it.copy(
          rangeElements = it.rangeElements?.map { current ->
            if (current is WeatherHourResponse) {

              val hour = hoursWithDeltas[index]
              index += 1
              hour
            } else current
          }
        )
      }

      toWeatherTimeRange(calculatedHours, minTemperature = minTemp, maxTemperature = maxTemp)
    } ?: WeatherTimeRange(WeatherViewItemType.DailyForecast, days = emptyList(), minTemperature = 0, maxTemperature = 0)
  }

  /**
   * Hour items in days get 0 as both neighbour temperatures, and other items are kept as they are.
   */
  private fun WeatherDayItems.toWeatherHourByHour(): List<WeatherViewItem> {
    return this.days.map {
      if (it is WeatherHourResponse) {
        it.toWeatherHour(0, 0)
      } else it
    }
  }
}
