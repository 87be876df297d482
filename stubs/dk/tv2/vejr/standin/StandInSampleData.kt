// The small data set the start command gives the weather stand-in server (WeatherStandInServer):
// three places, each with a front page (weather now and the coming days), the hours of each of
// those days, a widget forecast and a morning (push) forecast, all built from the place's own values;
// and, for the news tab, the weather news list (a few teasers) and one article that each teaser opens;
// and what the app fetches at its start (feature flags, push tags, ad app definition, configuration).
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
            documents = news(now) + startDocuments,
        )
    ).start()

    private fun frontpage(place: StandInPlace, now: Long): String = gson.toJson(
        mapOf(
            "views" to listOf(
                mapOf(
                    "viewType" to "CurrentWeather", "uuid" to "now-${place.urn}", "placeName" to place.name,
                    "timestamp" to now, "temperature" to place.temperature, "icon" to place.icon,
                    "windSpeed" to 4, "windDegrees" to 270, "uvi" to "2", "uviIcon" to null, "precipitation" to "-",
                ),
                // The front page's ad slot; the ad app definition (startDocuments) gives it its ad.
                mapOf("viewType" to "AdView", "uuid" to "ad-${place.urn}", "name" to "forecast-top", "height" to 250),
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

    /** The teasers of the news tab's list and the article they open, as the core services answer them. */
    val teasers = listOf("Regn og blæst i weekenden", "Sol over hele landet", "Første frost i nat")

    private fun news(now: Long): Map<String, String> = mapOf(
        // The ullr service's section lookup (the news tab's list asks it first; the teasers follow).
        "/sections" to gson.toJson(mapOf("viewItems" to emptyList<Any>())),
        "/newslist" to gson.toJson(
            mapOf(
                "views" to teasers.mapIndexed { index, headline ->
                    mapOf(
                        "viewType" to "NoImageNewsTeaser", "contentType" to "article", "uuid" to "teaser-$index",
                        "fontSize" to "medium", "fontStyle" to "TV2-Medium", "headline" to headline, "image" to null,
                        "referenceId" to "article-$index", "tagLine" to "Vejr", "tagLineColor" to null, "time" to now - index * HOUR,
                    )
                },
                "dataContext" to mapOf("listName" to "Vejrnyheder"),
            )
        ),
        "/article" to gson.toJson(
            mapOf(
                "items" to listOf(
                    mapOf(
                        "viewType" to "TopArticle", "uuid" to "top", "headline" to teasers[0], "created" to now,
                        "label" to mapOf("name" to "Vejr", "backgroundColor" to "Editorial/Layout/Label/weather", "textColor" to "Editorial/Layout/Label/text"),
                    ),
                    mapOf("viewType" to "ParagraphContentArticle", "uuid" to "p1", "paragraph" to "Et lavtryk bringer regn over hele landet lørdag."),
                    mapOf("viewType" to "ParagraphContentArticle", "uuid" to "p2", "paragraph" to "Søndag løjer vinden af fra vest."),
                ),
                "fallbackItems" to emptyList<Any>(),
                "dataContext" to mapOf(
                    "contentType" to "article", "title" to teasers[0], "url" to "https://vejr.tv2.dk/artikel",
                    "publicUrl" to "https://vejr.tv2.dk/artikel", "hasVideo" to false, "isLive" to false, "backgroundColor" to "#ffffff",
                ),
            )
        ),
    )

    /**
     * What the app asks the core and editorial services at its start: the feature flags, the push
     * tags, the ad app definition (one take-over ad for the front page's slot) and the configuration.
     */
    val startDocuments: Map<String, String> = mapOf(
        "/featureflags" to gson.toJson(listOf(mapOf("name" to "watertemp_reporting"))),
        "/tags" to gson.toJson(
            mapOf("tags" to listOf(mapOf("tag" to "weather-warnings", "name" to "Vejrvarsler", "description" to "Varsler om farligt vejr", "sectionId" to "warnings", "isPrimary" to true)))
        ),
        "/adappdefinition" to gson.toJson(
            mapOf(
                "ads" to listOf(
                    mapOf(
                        "referenceId" to "forecast-top", "type" to "takeover", "page" to "forecast", "target" to "forecast-top",
                        "bannerContext" to mapOf("zone" to "/vejr/forside", "height" to 250),
                        "takeoverContext" to mapOf("zone" to "/vejr/forside/takeover", "height" to 250),
                        "adnamiContext" to mapOf("zone" to "/vejr/forside/adnami", "height" to 250),
                        "midscrollContext" to mapOf("zone" to "/vejr/forside/midscroll", "height" to 250),
                        "prebidConfigId" to "vejr-forside", "sizes" to listOf(320, 250),
                    )
                ),
                "context" to mapOf("prebidAccountId" to null, "prebidEnabled" to false, "prebidHost" to ""),
            )
        ),
        "/configuration" to gson.toJson(
            mapOf("values" to listOf(mapOf("app" to "weather", "platform" to "android", "key" to "privacy_policy_url", "value" to "https://vejr.tv2.dk/privatliv")))
        ),
    )

    private const val HOUR = 60 * 60 * 1000L
    private const val DAY = 24 * 60 * 60 * 1000L
}
