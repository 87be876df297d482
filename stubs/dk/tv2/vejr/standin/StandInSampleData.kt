// The small data set the start command gives the weather stand-in server (WeatherStandInServer):
// three places, each with a front page (weather now, its hours, the coming days, a warning, energy
// prices, the mini radar and a news carousel), the hours of each of those days, a widget
// forecast and a morning (push) forecast, all built from the place's own values; the radar's frames;
// the news tab's weather news list (a few teasers) and each teaser's article (the front page
// carousel's teasers too), by its id;
// the latest forecast clip, and its video as the video platform's playback service gives it; the
// bathing water temperatures of two beaches; and what the app fetches at its start (feature flags,
// push tags, ad app definition, configuration).
package dk.tv2.vejr.standin

import com.google.gson.Gson
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64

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
            latestClip = gson.toJson(clip),
            articles = articles(now),
            radar = radar(now),
            waterTemperatures = waterTemperatures(now),
            // The core service's developer-mode check answers the app's secret: the signed-in user is a developer.
            documents = documents + startDocuments + news(now) + mapOf(clipPlayback to gson.toJson(clipVideo), "/developermode" to "APP_SECRET_PLACEHOLDER"),
        )
    ).start()

    /** The bathing water temperatures measured at two beaches an hour ago. */
    private fun waterTemperatures(now: Long): List<Map<String, Any>> = listOf(
        mapOf("lat" to 55.776, "lon" to 12.597, "temperature" to 17, "type" to "buoy", "time" to now - DAY / 24),
        mapOf("lat" to 56.172, "lon" to 10.235, "temperature" to 16, "type" to "buoy", "time" to now - DAY / 24),
    )

    /** The core and editorial services' documents, by path (the library screens' data; their article is the news tab's). */
    val documents: Map<String, String> = mapOf(
        "/reels" to gson.toJson(
            listOf("Storm over Fyn", "Sol over Skagen").mapIndexed { i, title ->
                mapOf(
                    "videoId" to "reel-$i", "accountId" to "acc", "policyKey" to "key", "title" to title,
                    "description" to "$title: vejret i billeder", "label" to mapOf("name" to "Vejret", "backgroundColor" to "#000000", "textColor" to "#FFFFFF"),
                )
            }
        ),
        "/podcasts" to gson.toJson(listOf(podcast(episodes = null))),
        "/podcasts/vejrpodcast" to gson.toJson(podcast(episodes = listOf(episode("ep-2", "Efterårets storme"), episode("ep-1", "Sommerens hedebølge")))),
        "/podcasts/latest" to gson.toJson(listOf(episode("ep-2", "Efterårets storme"))),
        "/subjects" to gson.toJson(mapOf("subjects" to listOf(mapOf("id" to "s-vejr", "name" to "Vejr"), mapOf("id" to "s-sport", "name" to "Sport")))),
        // What's new: the release notes, a header and a paragraph with a link.
        "/releasenotes" to gson.toJson(
            mapOf(
                "items" to listOf(
                    mapOf("viewType" to "HeaderContentArticle", "header" to "Nyt i appen", "headerSize" to 2),
                    mapOf("viewType" to "SimpleParagraphContentArticle", "paragraph" to "Nu kan du vælge mørkt tema. [Læs mere](https://vejr.tv2.dk/moerkt-tema)"),
                ),
            )
        ),
    )

    private fun podcast(episodes: List<Map<String, Any?>>?) = mapOf(
        "referenceId" to "vejrpodcast", "title" to "Vejrpodcasten", "description" to "Om vejret hver uge",
        "imageURL" to "", "viewType" to "Podcast", "episodes" to episodes,
    )

    private fun episode(id: String, title: String) = mapOf(
        "referenceId" to id, "title" to title, "description" to "$title, forklaret", "date" to 1_700_000_000_000L,
        "duration" to 1200, "fileLength" to 1000, "imageURL" to "", "mediaURL" to silence(10),
        "podcastId" to "vejrpodcast", "podcastName" to "Vejrpodcasten", "viewType" to "PodcastEpisode",
    )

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
                clip + mapOf("viewType" to "ForecastVideo", "uuid" to "clip-${place.urn}"),
                hourList(place),
                mapOf("viewType" to "WeatherWarning", "uuid" to "warning-${place.urn}", "text" to "Risiko for kraftig regn i aften"),
                mapOf("viewType" to "EnergyPrices", "uuid" to "energy-${place.urn}", "prices" to energyPrices(now)),
                mapOf("viewType" to "FrontpageRadar", "uuid" to "radar-${place.urn}"),
                mapOf("viewType" to "NewsCarousel", "uuid" to "news-${place.urn}", "views" to carousel(now)),
            )
        )
    )

    /** The front page's hour list: four hours from 13.00, each a degree warmer than the one before. */
    private fun hourList(place: StandInPlace) = mapOf(
        "viewType" to "HourlyForecastList", "uuid" to "hours-${place.urn}",
        "views" to listOf(mapOf("sectionTitle" to "I dag", "rangeElements" to (0 until 4).map { hour ->
            mapOf(
                "viewType" to "HourlyForecast", "uuid" to "hour-$hour-${place.urn}", "time" to "%02d.00".format(13 + hour),
                "temperature" to place.temperature + 1 + hour, "windSpeed" to 4, "windDegrees" to 270, "uvi" to 2,
                "uviIcon" to null, "precipitationProbability" to 10, "precipitation" to 0.0, "icon" to place.icon,
            )
        })),
    )

    /** Energy prices of the two price areas (DK1 west, DK2 east) for the hour before, this hour and the next. */
    private fun energyPrices(now: Long) = listOf("DK1" to 1.25, "DK2" to 1.5).map { (area, price) ->
        mapOf("emission" to 120.0, "priceArea" to area, "prices" to (-1..1).map { mapOf("dkkPrice" to price + it * 0.25, "priceArea" to area, "timestamp" to now + it * HOUR) })
    }

    /** The radar's frames: eight, ten minutes apart, the sixth the present one; each frame a one-colour image. */
    fun radar(now: Long): String = gson.toJson(mapOf(
        "meta" to mapOf("centerLatitude" to 56.0, "centerLongitude" to 11.0, "deltaLatitude" to 2.0, "deltaLongitude" to 4.0),
        "data" to (0 until 8).map { mapOf("timestamp" to now + (it - 5) * 600_000L, "url" to radarFrame, "lightning" to emptyList<Any>()) },
    ))

    private val radarFrame: String by lazy {
        val png = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", png)
        "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray())
    }

    /** The front page's news carousel: teasers of articles of their own (ids carousel-0 to carousel-2). */
    val carouselTeasers = listOf("Weekendens vejr: regn og blæst", "Solen skinner over hele landet", "Frost i nat")

    private fun carousel(now: Long) = carouselTeasers.mapIndexed { index, headline ->
        mapOf(
            "viewType" to "NewsTeaserLite", "id" to "carousel-$index", "headline" to headline, "timestamp" to now - index * HOUR, "labelText" to "Vejr",
            "labelTextColor" to "#ffffff", "labelBackgroundColor" to "#1d8a3c", "isLive" to false, "imageURL" to "",
        )
    }

    /** The latest forecast clip (also on each front page): a video of the video platform's. */
    val clip = mapOf(
        "guid" to "clip-1", "time" to "06.00", "title" to "Vejret i dag", "duration" to "0:03",
        "video" to mapOf("accountId" to "standin", "policyKey" to "standin-key", "videoId" to "clip-1", "title" to "Vejret i dag"),
    )

    /** The clip's video as the video platform's playback service answers for it: its one source a WAV file. */
    const val clipPlayback = "/playback/v1/accounts/standin/videos/clip-1"
    val clipVideo = mapOf("id" to "clip-1", "name" to "Vejret i dag", "duration" to 3000, "economics" to "FREE", "sources" to listOf(mapOf("src" to silence(3))))

    /** [seconds] of silence as a WAV file (mono, 16 bit, 8 kHz) in a data URI. */
    private fun silence(seconds: Int, rate: Int = 8000): String {
        val size = rate * seconds * 2
        val wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + size).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(size)
        return "data:audio/wav;base64," + Base64.getEncoder().encodeToString(wav.array())
    }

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

    /** The teasers of the news tab's list (ids article-0 to article-2), as the core services answer them. */
    val teasers = listOf("Regn og blæst i weekenden", "Sol over hele landet", "Første frost i nat")

    /** Each news list and carousel teaser's article, by its id: headed by the teaser's headline, with paragraphs of its own. */
    private fun articles(now: Long): Map<String, String> = mapOf(
        "article-0" to article(teasers[0], now, "Et lavtryk bringer regn over hele landet lørdag.", "Søndag løjer vinden af fra vest."),
        "article-1" to article(teasers[1], now, "Et højtryk giver sol fra morgen til aften i hele landet."),
        "article-2" to article(teasers[2], now, "I nat falder temperaturen under nul i det meste af Jylland."),
        "carousel-0" to article(carouselTeasers[0], now, "Weekenden byder på regn og kuling fra vest."),
        "carousel-1" to article(carouselTeasers[1], now, "Solen skinner fra en skyfri himmel hele ugen."),
        "carousel-2" to article(carouselTeasers[2], now, "Der kan blive glat på vejene i morgen tidlig."),
    )

    private fun article(headline: String, now: Long, vararg paragraphs: String): String = gson.toJson(
        mapOf(
            "items" to listOf(
                mapOf(
                    "viewType" to "TopArticle", "uuid" to "top", "headline" to headline, "created" to now,
                    "label" to mapOf("name" to "Vejr", "backgroundColor" to "Editorial/Layout/Label/weather", "textColor" to "Editorial/Layout/Label/text"),
                ),
            ) + paragraphs.mapIndexed { index, paragraph ->
                mapOf("viewType" to "ParagraphContentArticle", "uuid" to "p${index + 1}", "paragraph" to paragraph)
            },
            "fallbackItems" to emptyList<Any>(),
            "dataContext" to mapOf(
                "contentType" to "article", "title" to headline, "url" to "https://vejr.tv2.dk/artikel",
                "publicUrl" to "https://vejr.tv2.dk/artikel", "hasVideo" to false, "isLive" to false, "backgroundColor" to "#ffffff",
            ),
        )
    )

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
    )

    /**
     * What the app asks the core and editorial services at its start: the feature flags, the push
     * tags, the ad app definition (one take-over ad for the front page's slot) and the configuration.
     */
    val startDocuments: Map<String, String> = mapOf(
        // Water temperature reporting is on: my page shows its row.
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
