// Stand-in for the weather service the app calls through core/api/WeatherApi.kt (and the widget
// API): a small HTTP server on this machine that answers from the places and forecasts a test or
// the start command gives it, picking and filtering by each request. The app reaches it through
// WeatherHostSelectionInterceptor.baseUrl (or the system property "vejr.weather.url").
package dk.tv2.vejr.standin

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.pow

/** A place the server knows: what search, resolve, simple weather and the map area answer with. */
data class StandInPlace(
    val urn: String,
    val name: String,
    val detail: String,
    val latitude: Double,
    val longitude: Double,
    val temperature: Int,
    val icon: String,
    val radarTag: String = "",
)

/**
 * What the server answers with. Per place (by urn): the front page and widget documents, the
 * extended (push) forecast and each day's forecast (by urn and date), all as JSON. The radar,
 * lightning, energy prices, water temperatures, latest clip and address list are shared. Articles
 * are answered by their id. Other paths (e.g. the core services' calls) are answered from
 * [documents] by path.
 */
class StandInWeatherData(
    val places: List<StandInPlace>,
    val frontpages: Map<String, String> = emptyMap(),
    val widgets: Map<String, String> = emptyMap(),
    val extendedForecasts: Map<String, String> = emptyMap(),
    val days: Map<Pair<String, String>, String> = emptyMap(),
    val addresses: List<Pair<String, String>> = emptyList(),
    val radar: String? = null,
    val lightning: String? = null,
    val energyPricing: String? = null,
    val waterTemperatures: List<Map<String, Any>> = emptyList(),
    val latestClip: String? = null,
    val articles: Map<String, String> = emptyMap(),
    val documents: Map<String, String> = emptyMap(),
)

class WeatherStandInServer(private val data: StandInWeatherData) : AutoCloseable {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Every request as "METHOD path?query", in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** Water temperature reports received by PUT, as JSON; later GETs include them. */
    val waterTemperatureReports: MutableList<String> = CopyOnWriteArrayList()

    val baseUrl: String get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start(): WeatherStandInServer = apply { server.start() }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/').ifEmpty { "/" }
        val query = parseQuery(exchange.requestURI.rawQuery)
        requests += "${exchange.requestMethod} ${exchange.requestURI}"
        val body: String? = when (path) {
            "/search" -> query["query"]?.let { text ->
                gson.toJson(data.places.filter { it.name.contains(text, true) || it.detail.contains(text, true) }
                    .map(::searchResult))
            }
            "/weather/simple" -> query["urns"]?.let { urns ->
                gson.toJson(urns.split(",").mapNotNull { urn -> place(urn) }.map(::searchResult))
            }
            "/resolve" -> nearest(query["lat"]?.toDoubleOrNull(), query["lon"]?.toDoubleOrNull())?.let {
                gson.toJson(mapOf("urn" to it.urn, "name" to it.name, "detail" to it.detail,
                    "latitude" to it.latitude, "longitude" to it.longitude))
            }
            "/addresssearch" -> query["query"]?.let { text ->
                gson.toJson(data.addresses.filter { it.second.contains(text, true) }
                    .map { mapOf("geonameId" to it.first, "name" to it.second) })
            }
            "/main" -> query["urn"]?.let { place(it) }?.let { data.frontpages[it.urn] }
            "/weatherwidget" -> query["urn"]?.let { place(it) }?.let { data.widgets[it.urn] }
            "/weather/push" -> query["urn"]?.let { place(it) }?.let { data.extendedForecasts[it.urn] }
            "/weather/day" -> query["urn"]?.let { place(it) }?.let { data.days[it.urn to (query["date"] ?: "")] }
            "/radar/convert" -> query["geonameid"]?.let { place(it) }?.takeIf { it.radarTag.isNotEmpty() }?.let {
                gson.toJson(mapOf("tag" to it.radarTag, "fullTag" to "${it.radarTag}_${it.urn.substringAfterLast(':')}"))
            }
            "/area" -> area(query)
            "/radar", "/images" -> data.radar
            "/lightning" -> data.lightning
            "/energypricing" -> data.energyPricing
            "/latestclip" -> data.latestClip
            "/article" -> query["id"]?.let { data.articles[it] }
            "/watertemperature" -> gson.toJson(data.waterTemperatures +
                waterTemperatureReports.map { JsonParser.parseString(it).asJsonObject }.map { report ->
                    mapOf("lat" to report["latitude"].asDouble, "lon" to report["longitude"].asDouble,
                        "temperature" to report["temperature"].asInt, "type" to "user", "time" to System.currentTimeMillis())
                })
            "/watertemp" -> if (exchange.requestMethod == "PUT") {
                waterTemperatureReports += exchange.requestBody.readBytes().decodeToString()
                ""
            } else null
            else -> data.documents[path]
        }
        val bytes = (body ?: "").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    /** A place by its urn or by the geoname id its urn ends with. */
    private fun place(id: String): StandInPlace? =
        data.places.find { it.urn == id } ?: data.places.find { it.urn.substringAfterLast(':') == id.substringAfterLast(':') }

    private fun nearest(lat: Double?, lon: Double?): StandInPlace? {
        if (lat == null || lon == null) return null
        return data.places.minByOrNull { (it.latitude - lat).pow(2) + (it.longitude - lon).pow(2) }
    }

    private fun area(query: Map<String, String>): String? {
        val minLat = query["minlat"]?.toDoubleOrNull() ?: return null
        val minLon = query["minlon"]?.toDoubleOrNull() ?: return null
        val maxLat = query["maxlat"]?.toDoubleOrNull() ?: return null
        val maxLon = query["maxlon"]?.toDoubleOrNull() ?: return null
        val inside = data.places.filter { it.latitude in minLat..maxLat && it.longitude in minLon..maxLon }
        return gson.toJson(listOf(mapOf("date" to "", "time" to "",
            "locationForecasts" to inside.map { mapOf("lat" to it.latitude, "lon" to it.longitude, "temp" to it.temperature, "icon" to it.icon) })))
    }

    private fun searchResult(place: StandInPlace) = mapOf(
        "urn" to place.urn, "latitude" to place.latitude, "longitude" to place.longitude,
        "placeName" to place.name, "detail" to place.detail, "temperature" to place.temperature, "icon" to place.icon,
    )

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate { pair ->
            val (key, value) = (pair.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
