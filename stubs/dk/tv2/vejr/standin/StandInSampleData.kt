// The small data set the start command gives the weather stand-in server (WeatherStandInServer):
// three places, each with a front page (weather now and the coming days), the hours of each of
// those days, a widget forecast and a morning (push) forecast, all built from the place's own values;
// the bathing water temperatures of two beaches, and the core service's feature flags.
package dk.tv2.vejr.standin

import com.google.gson.Gson

object StandInSampleData {
    private val gson = Gson()

    val places = listOf(
        StandInPlace("urn:tv2:content:weather:geonamestoponym:2618425", "København", "Region Hovedstaden", 55.676, 12.568, 14, "cloudy", "1km_6172_346"),
        StandInPlace("urn:tv2:content:weather:geonamestoponym:2624652", "Århus", "Region Midtjylland", 56.157, 10.211, 12, "cloudy", "1km_6227_229"),
        StandInPlace("urn:tv2:content:weather:geonamestoponym:2615876", "Odense", "Region Syddanmark", 55.396, 10.388, 13, "cloudy", "1km_6141_229"),
    )

    /** A started server answering from [places]; the caller closes it. */
    fun start(now: Long = System.currentTimeMillis()): WeatherStandInServer = WeatherStandInServer(
        StandInWeatherData(
            places = places,
            frontpages = places.associate { it.urn to frontpage(it, now) },
            widgets = places.associate { it.urn to widget(it, now) },
            extendedForecasts = places.associate { it.urn to extendedForecast(it, now) },
            days = places.flatMap { place -> (0 until 3).map { (place.urn to "day-$it") to day(place, it) } }.toMap(),
            addresses = places.map { it.urn to "${it.name}, ${it.detail}" },
            waterTemperatures = waterTemperatures(now),
            documents = featureFlags,
        )
    ).start()

    /** The core service's feature flags (FeatureFlagApi, GET /featureflags): water temperature reporting is on. */
    val featureFlags = mapOf("/featureflags" to gson.toJson(listOf(mapOf("name" to "watertemp_reporting"))))

    /** The bathing water temperatures measured at two beaches an hour ago. */
    private fun waterTemperatures(now: Long): List<Map<String, Any>> = listOf(
        mapOf("lat" to 55.776, "lon" to 12.597, "temperature" to 17, "type" to "buoy", "time" to now - DAY / 24),
        mapOf("lat" to 56.172, "lon" to 10.235, "temperature" to 16, "type" to "buoy", "time" to now - DAY / 24),
    )

    private fun frontpage(place: StandInPlace, now: Long): String = gson.toJson(
        mapOf(
            "views" to listOf(
                mapOf(
                    "viewType" to "CurrentWeather", "uuid" to "now-${place.urn}", "placeName" to place.name,
                    "timestamp" to now, "temperature" to place.temperature, "icon" to place.icon,
                    "windSpeed" to 4, "windDegrees" to 270, "uvi" to "2", "uviIcon" to null, "precipitation" to "-",
                ),
                mapOf(
                    "viewType" to "DailyForecastList", "uuid" to "days-${place.urn}",
                    "days" to (0 until 3).map { day ->
                        mapOf(
                            "viewType" to "DailyForecast", "uuid" to "day-$day-${place.urn}", "timestamp" to now + day * DAY,
                            "date" to "Dag ${day + 1}", "linkDate" to "day-$day", "temperatureDay" to place.temperature + day,
                            "temperatureNight" to place.temperature - 6 + day, "windSpeed" to 5, "windDegrees" to 250, "uvi" to "2",
                            "precipitation" to "-", "precipitationProbability" to "10%", "precipitationAmount" to 0.0, "icon" to place.icon,
                        )
                    },
                ),
            )
        )
    )

    /** The hours of the front page's day [day] (its linkDate "day-N"), every sixth hour. */
    private fun day(place: StandInPlace, day: Int): String = gson.toJson(
        mapOf(
            "views" to (0 until 4).map { quarter ->
                mapOf(
                    "viewType" to "HourlyForecast", "uuid" to "hour-$day-$quarter-${place.urn}", "time" to "%02d.00".format(quarter * 6),
                    "temperature" to place.temperature - 6 + day + quarter * 2, "windSpeed" to 5, "windDegrees" to 250, "uvi" to 2,
                    "uviIcon" to null, "precipitationProbability" to 10, "precipitation" to 0.0, "icon" to place.icon,
                )
            }
        )
    )

    private fun widget(place: StandInPlace, now: Long): String = gson.toJson(
        mapOf(
            "locationName" to place.name, "temperature" to "${place.temperature}°", "icon" to place.icon,
            "windSpeed" to 4, "windRotation" to 270.0, "precipitationAmount" to 0.0, "uvIndex" to "2", "uviIcon" to null,
            "timestamp" to now,
            "hours" to (0 until 4).map { mapOf("timeLabel" to "+${it}t", "icon" to place.icon, "temperature" to "${place.temperature + it}°", "precipitationAmount" to 0.0) },
            "days" to (0 until 3).map { mapOf("timeLabel" to "Dag ${it + 1}", "icon" to place.icon, "dayTemperature" to "${place.temperature + it}°", "nightTemperature" to "${place.temperature - 6 + it}°") },
        )
    )

    private fun extendedForecast(place: StandInPlace, now: Long): String = gson.toJson(
        mapOf(
            "timestamp" to now, "minTemperature" to place.temperature - 6, "maxTemperature" to place.temperature,
            "icon" to place.icon, "title" to "Skyet", "windSpeed" to 4, "windDegrees" to 270,
            "precipitation" to "0", "precipitationType" to null, "precipitationProbability" to "10%",
        )
    )

    private const val DAY = 24 * 60 * 60 * 1000L
}
