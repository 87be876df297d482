/*
 * Stores and reads the chosen location for three uses: the weather forecast, radar push and
 * morning notification. Each use has its own data store, and a LocationStorageType switch picks
 * which one. Locations are written as a Gson-encoded pair of an optional custom name and a geo
 * name id. Setting a location can also push it onto a capped, newest-first search history kept in
 * the forecast store. Custom locations are read through flows and added only when their urn is
 * new. Coordinates come from a weather fetch, falling back to the centre of the Denmark bounds.
 */
package dk.tv2.vejr.util.location

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import dk.tv2.vejr.core.response.LocationItem
import dk.tv2.vejr.core.response.LocationStorageType
import dk.tv2.vejr.core.response.SearchResult
import dk.tv2.vejr.core.usecase.WeatherRepository
import dk.tv2.vejr.util.Constants
import dk.tv2.vejr.util.datastore.CustomLocationDataStore
import dk.tv2.vejr.util.datastore.LocationDataStore
import dk.tv2.vejr.util.datastore.MorningPushDataStore
import dk.tv2.vejr.util.datastore.RadarPushDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SelectedLocationController @Inject constructor(
    private val locationDataStore: LocationDataStore,
    private val radarPushDataStore: RadarPushDataStore,
    private val morningPushDataStore: MorningPushDataStore,
    private val customLocationDataStore: CustomLocationDataStore,
    private val weatherRepository: WeatherRepository
) {
    suspend fun setLocation(
        geoNameId: String,
        locationStorageType: LocationStorageType,
        customName: String? = null,
        isSaved: Boolean = true
    ) {
        // The name and id travel together as one JSON string, so a single store entry keeps both.
        val geoNamePair = Gson().toJson(Pair(customName, geoNameId))
        when (locationStorageType) {
            LocationStorageType.WEATHER_FORECAST -> {
                locationDataStore.setWeatherForecastGeoNameId(geoNamePair)
            }
            LocationStorageType.RADAR_PUSH -> {
                radarPushDataStore.setRadarPushGeoNameId(geoNamePair)
            }
            LocationStorageType.MORNING_NOTIFICATION -> {
                morningPushDataStore.setMorningPushLocationGeoNameId(geoNamePair)
            }
        }

        // The chosen store is written either way; only the search history depends on isSaved.
        if (!isSaved) return
        addSearchedGeoName(Pair(customName, geoNameId))
    }

    suspend fun getLocationsGeoNameId(
        locationStorageType: LocationStorageType
    ) =
        when (locationStorageType) {
            LocationStorageType.WEATHER_FORECAST -> locationDataStore.getWeatherForecastGeoNameId()
            LocationStorageType.RADAR_PUSH -> Pair(null, radarPushDataStore.getRadarPushGeoNameId())
            LocationStorageType.MORNING_NOTIFICATION -> Pair(null, morningPushDataStore.getMorningPushLocationGeoNameId())
        } ?: FALLBACK_GEO_NAME_ID

    fun observeLocationGeoNameId(
        locationStorageType: LocationStorageType
    ) =
        when (locationStorageType) {
            LocationStorageType.WEATHER_FORECAST -> locationDataStore.observeWeatherForeCastGeoNameId()
            LocationStorageType.RADAR_PUSH -> radarPushDataStore.observeRadarPushGeoNameId()
            LocationStorageType.MORNING_NOTIFICATION -> morningPushDataStore.observeMorningPushGeoNameId()
        }

    /**
     * Coordinates are taken from the simple weather response for the id; a null response gives the
     * centre of the Denmark bounds instead.
     */
    suspend fun getLocationLatLong(geoNameId: String): LatLng {
        val weather = weatherRepository.fetchSimpleWeather(geoNameId)
        return weather?.let {
            LatLng(it.latitude, it.longitude)
        } ?: Constants.Locations.DENMARK_BOUNDS.center!!
    }

    fun observeCustomLocation(): Flow<List<LocationItem>> {
        // distinctUntilChanged keeps an unchanged list from being mapped and emitted again.
        val locations = customLocationDataStore.observeCustomLocations()
            .distinctUntilChanged()

        // Going through a set drops repeated entries that are equal while keeping the first-seen
        // order.
        return locations.map { customLocations ->
            customLocations.toMutableSet().map { location -> location.toLocationItem() }
        }
    }

    fun observeCustomLocationAsSearchResults(): Flow<List<SearchResult>> {
        val locations = customLocationDataStore.observeCustomLocations()
            .distinctUntilChanged()

        // Unlike observeCustomLocation, repeated entries are passed through as stored.
        return locations
    }

    suspend fun addSearchedGeoName(geonameId: Pair<String?, String>) {
        val history = locationDataStore.getSearchedGeoNames().toMutableList()
        // Drop an earlier entry for the same location so it only appears once, at the front
        history.removeAll { it?.second == geonameId.second }
        // Example: with ten entries and a new id, the list grows to eleven and the take below
        // drops the oldest. With an id already in the history, the old copy is removed, so the
        // list stays at ten with the entry moved to the front.
        history.add(0, geonameId)

        locationDataStore.updateSearchedGeoNames(history.take(SEARCHED_GEO_NAMES_LIMIT))
    }

    suspend fun removeSearchedGeoNames(geoNames: List<String>) {
        // Entries match on their id only; null entries have no id to match and stay.
        val updatedGeoNames = locationDataStore.getSearchedGeoNames().filter { !geoNames.contains(it?.second) }
        locationDataStore.updateSearchedGeoNames(updatedGeoNames)
    }

    suspend fun addCustomLocation(newCustomLocation: SearchResult) {
        // Urn equality is the duplicate test, so adding a location that is already stored does
        // nothing.
        if (customLocationDataStore.getCustomLocations().any { it.urn == newCustomLocation.urn }) return

        customLocationDataStore.addCustomLocation(newCustomLocation)
    }

    suspend fun removeCustomLocation(geonameId: String) {
        customLocationDataStore.removeCustomLocation(geonameId)
    }

    suspend fun updateCustomLocations(locations: List<SearchResult>) {
        customLocationDataStore.updateCustomLocations(locations)
    }

    companion object {
        /**
         * Caps the search history; entries beyond it are dropped on each add.
         */
        private const val SEARCHED_GEO_NAMES_LIMIT = 10
        /**
         * Returned by getLocationsGeoNameId when no forecast location is stored.
         */
        val FALLBACK_GEO_NAME_ID = Pair("København", "urn:tv2:content:weather:geonamestoponym:2618425")
    }
}
