/*
 * Declares the weather service's HTTP endpoints as suspend functions for Retrofit, which supplies
 * the implementation. Calling WeatherApi() gets that implementation from
 * WeatherRetrofitFactory.create(), whose client sends every request to the selected host and adds
 * platform and app query parameters. Paths starting with "/" resolve from the host root. The
 * others resolve against the base URL path, which is "/" by default, so both kinds reach the same
 * root.
 */
package dk.tv2.vejr.core.api

import dk.tv2.vejr.core.api.util.WeatherRetrofitFactory
import dk.tv2.vejr.core.response.AddressSearchResult
import dk.tv2.vejr.core.response.CoordinateKey
import dk.tv2.vejr.core.response.EnergyPricingItem
import dk.tv2.vejr.core.response.ExtendedForecast
import dk.tv2.vejr.core.response.GeonameContainer
import dk.tv2.vejr.core.response.LightningResponse
import dk.tv2.vejr.core.response.RadarOverlayResponse
import dk.tv2.vejr.core.response.SearchResult
import dk.tv2.vejr.core.response.WaterTemperature
import dk.tv2.vejr.core.response.WeatherClip
import dk.tv2.vejr.core.response.WeatherElements
import dk.tv2.vejr.core.response.WeatherListItem
import dk.tv2.vejr.locations.watertemperature.data.WaterTempSubmission

import kotlinx.collections.immutable.ImmutableList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

@Suppress("unused")
interface WeatherApi {
    companion object {
        private const val DEFAULT_PLATFORM: String = "android"

        /**
         * Runs create() with its default arguments, so each call builds a new OkHttp client and
         * Gson instance. Callers should keep the result instead of calling this per request.
         */
        operator fun invoke(): WeatherApi {
            return WeatherRetrofitFactory.create().create(WeatherApi::class.java)
        }
    }

    @GET("/addresssearch/")
    suspend fun getAddressSearchResults(@Query("query") query: String): List<AddressSearchResult>

    @GET("weather/simple/")
    suspend fun getGeoNameInfo(@Query("urns") geonameId: String): List<SearchResult>

    /**
     * The date is sent exactly as the caller formats it; no format is checked here.
     */
    @GET("weather/day/")
    suspend fun getForecastForADay(
        @Query("urn") geoNameId: String,
        @Query("date") date: String
    ): WeatherElements

    @GET("/latestclip/")
    suspend fun getWeatherForecastVideo(): WeatherClip?

    @GET("/search/")
    suspend fun getSearchResultsByQuery(
        @Query("query") query: String,
        @Query("platform") platform: String = DEFAULT_PLATFORM
    ): List<SearchResult>

    @GET("weather/push/")
    suspend fun fetchExtendedForecast(
        @Query("urn") urn: String
    ): ExtendedForecast

    /**
     * Sends a bounding box as four query parameters, for example
     * minlat=54.5&minlon=8.0&maxlat=57.8&maxlon=12.7, and returns the weather items inside it.
     */
    @GET("area/")
    suspend fun getMapWeather(
        @Query("minlat") minLat: Double,
        @Query("minlon") minLon: Double,
        @Query("maxlat") maxLat: Double,
        @Query("maxlon") maxLon: Double
    ): List<WeatherListItem>

    @GET("lightning")
    suspend fun getLightningOverlay(): List<LightningResponse>

    @GET("radar")
    suspend fun getRadarOverlay(): RadarOverlayResponse

    /**
     * Retrofit writes the Boolean into the query as the text "true" or "false".
     */
    @GET("images/")
    suspend fun getRadarImages(
        @Query("type") type: String,
        @Query("predictive") predictive: Boolean
    ): RadarOverlayResponse

    @GET("radar/convert/")
    suspend fun getRadarCoordinateKey(
        @Query("geonameid") geonameid: String
    ): CoordinateKey

    /**
     * The urn and layout strings are passed through unchanged.
     */
    @GET("/main/")
    suspend fun getWeatherFrontpage(
        @Query("urn") urn: String,
        @Query("layout") layout: String
    ): WeatherElements

    @GET("watertemperature/")
    suspend fun getWaterTemperature(): ImmutableList<WaterTemperature>

    /**
     * Resolves a latitude and longitude to a geoname container, for example lat=55.68&lon=12.57.
     */
    @GET("/resolve/")
    suspend fun getGeoName(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double
    ): GeonameContainer

    @GET("energypricing")
    suspend fun getEnergyPricing(): ImmutableList<EnergyPricingItem>

    /**
     * The body is serialized to JSON by the Gson converter. With no return type, the response body
     * is ignored and only a failed call surfaces, as an exception.
     */
    @PUT("/watertemp/")
    suspend fun putWaterTemp(
        @Body waterTempSubmission: WaterTempSubmission
    )
}
