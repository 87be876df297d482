/*
 * Persists location choices as strings in the preferences store: the forecast place, the searched
 * list, one key per widget id, and the flag for the permission question. A place may be written
 * either as a bare geoname id or as the JSON of a (name, id) pair, and every read goes through
 * toGeoNamePair, which accepts both. Observing calls map the store's whole data flow, so they fire
 * on writes to any key unless distinctUntilChanged drops the repeats.
 */
package dk.tv2.vejr.util.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.tv2.android.core.common.datastore.PreferencesDataStore
import dk.tv2.vejr.util.location.SelectedLocationController
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The chosen forecast location, the search history and each home-screen widget's location. A
 * location is kept as the JSON of a (custom name, geoname id) pair.
 */
class LocationDataStore @Inject constructor(
    private val preferencesDataStore: PreferencesDataStore
) {
    /**
     * Stored as given without parsing, so the caller decides between the bare id and the JSON pair
     * form.
     */
    suspend fun setWeatherForecastGeoNameId(geoNamePair: String) {
        preferencesDataStore.updateValue(geoNamePair, KEY_WEATHER_FORECAST_GEO_NAME)
    }

    /** Null while no location has been chosen. */
    suspend fun getWeatherForecastGeoNameId(): Pair<String?, String>? =
        preferencesDataStore.getValue(KEY_WEATHER_FORECAST_GEO_NAME, "").toGeoNamePair()

    /** Emits the fallback location while no location has been chosen. */
    fun observeWeatherForeCastGeoNameId(): Flow<Pair<String?, String>> =
        preferencesDataStore.data.map { preferences ->
            preferences[KEY_WEATHER_FORECAST_GEO_NAME].toGeoNamePair()
                ?: SelectedLocationController.FALLBACK_GEO_NAME_ID
        }.distinctUntilChanged()

    suspend fun getSearchedGeoNames(): List<Pair<String?, String>?> {
        val json = preferencesDataStore.getValue(KEY_SEARCHED_GEO_NAMES, "")
        // A missing key reads as the default "", which means no searches yet.
        if (json.isBlank()) return emptyList()
        // Entries may come back null, as the list type allows.
        return Gson().fromJson(json, searchedGeoNamesType)
    }

    fun observeSearchedGeoNames(): Flow<List<Pair<String?, String>?>> =
        preferencesDataStore.data.map { preferences ->
            preferences[KEY_SEARCHED_GEO_NAMES]?.takeIf { it.isNotBlank() }
                ?.let { Gson().fromJson<List<Pair<String?, String>?>>(it, searchedGeoNamesType) }
                ?: emptyList()
        }

    /**
     * Replaces the whole list, so a caller adding one search must pass the old entries together
     * with the new one.
     */
    suspend fun updateSearchedGeoNames(geoNames: List<Pair<String?, String>?>) {
        preferencesDataStore.updateValue(Gson().toJson(geoNames), KEY_SEARCHED_GEO_NAMES)
    }

    suspend fun setWidgetGeoNameId(appWidgetId: Int, geoNameId: String) {
        preferencesDataStore.updateValue(geoNameId, widgetKey(appWidgetId))
    }

    /**
     * A blank stored value counts as no place of its own, so the caller falls back to another
     * location.
     */
    suspend fun getWidgetGeoNameId(appWidgetId: Int): String? =
        preferencesDataStore.getValue(widgetKey(appWidgetId), "").ifBlank { null }

    /** A widget without its own location follows the forecast location. */
    fun observeWidgetGeoNameId(appWidgetId: Int): Flow<String> =
        preferencesDataStore.data.map { preferences ->
            preferences[widgetKey(appWidgetId)]?.takeIf { it.isNotBlank() }
                ?: (preferences[KEY_WEATHER_FORECAST_GEO_NAME].toGeoNamePair()
                    ?: SelectedLocationController.FALLBACK_GEO_NAME_ID).second
        }.distinctUntilChanged()

    /**
     * False until setHasAskedLocationPermission(true) has been written.
     */
    suspend fun getHasAskedLocationPermission(): Boolean =
        preferencesDataStore.getValue(KEY_HAS_ASKED_LOCATION_PERMISSION, false)

    suspend fun setHasAskedLocationPermission(hasAsked: Boolean) {
        preferencesDataStore.updateValue(hasAsked, KEY_HAS_ASKED_LOCATION_PERMISSION)
    }

    companion object {
        /**
         * These key names are what sits on disk; renaming one leaves values saved under the old
         * name unread.
         */
        private val KEY_HAS_ASKED_LOCATION_PERMISSION = booleanPreferencesKey("has.asked.location.permission")
        private val KEY_WEATHER_FORECAST_GEO_NAME = stringPreferencesKey("weather.forecast.geo.name")
        private val KEY_SEARCHED_GEO_NAMES = stringPreferencesKey("searched.geo.names")
        private val searchedGeoNamesType = object : TypeToken<List<Pair<String?, String>?>>() {}.type

        /**
         * Each widget id gets its own key, e.g. id 7 uses "widget.geo.name.7".
         */
        private fun widgetKey(appWidgetId: Int) = stringPreferencesKey("widget.geo.name.$appWidgetId")
    }
}

/**
 * Reads a stored location: the JSON of a (custom name, geoname id) pair, or a bare geoname id.
 * Null for nothing stored.
 */
internal fun String?.toGeoNamePair(): Pair<String?, String>? {
    // Null, empty and blank all mean nothing stored.
    if (isNullOrBlank()) return null
    // Anything not starting with a brace is taken as a bare id, e.g. "123" gives (null, "123").
    if (!trimStart().startsWith("{")) return Pair(null, this)
    // Gson fills Pair's first and second fields, so {"first":"Home","second":"123"} gives ("Home",
    // "123").
    val pair: Pair<String?, String?> =
        Gson().fromJson(this, object : TypeToken<Pair<String?, String?>>() {}.type)
    // The id is required: a JSON pair without a second value gives null, the same as nothing
    // stored.
    return pair.second?.let { Pair(pair.first, it) }
}
