/*
 * Stores the user's saved places as one JSON string under a single preference key. Every change
 * reads the whole list, edits it in memory and writes the whole list back. Both plain reads and
 * the observed flow pass through decode, so an absent or blank value is always an empty list.
 */
package dk.tv2.vejr.util.datastore

import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.tv2.android.core.common.datastore.PreferencesDataStore
import dk.tv2.vejr.core.response.SearchResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The user's own named places, kept in order as a JSON list.
 */
class CustomLocationDataStore @Inject constructor(
    private val preferencesDataStore: PreferencesDataStore
) {
    /**
     * An absent key gives null here, which decode turns into an empty list.
     */
    fun observeCustomLocations(): Flow<List<SearchResult>> =
        preferencesDataStore.data.map { preferences -> decode(preferences[KEY_CUSTOM_LOCATIONS]) }

    suspend fun getCustomLocations(): List<SearchResult> =
        decode(preferencesDataStore.getValue(KEY_CUSTOM_LOCATIONS, ""))

    suspend fun addCustomLocation(searchResult: SearchResult) {
        // Appends at the end and keeps order. An equal place already in the list is not merged, so
        // it then appears twice.
        updateCustomLocations(getCustomLocations() + searchResult)
    }

    /** Removes every place whose urn is the given id. */
    suspend fun removeCustomLocation(geonameId: String) {
        updateCustomLocations(getCustomLocations().filterNot { it.urn == geonameId })
    }

    suspend fun updateCustomLocations(locations: List<SearchResult>) {
        preferencesDataStore.updateValue(Gson().toJson(locations), KEY_CUSTOM_LOCATIONS)
    }

    private fun decode(json: String?): List<SearchResult> =
        if (json.isNullOrBlank()) emptyList() else Gson().fromJson(json, listType)

    companion object {
        private val KEY_CUSTOM_LOCATIONS = stringPreferencesKey("custom.locations")
        // Gson needs this captured type to know the element class, which a bare List loses at
        // runtime.
        private val listType = object : TypeToken<List<SearchResult>>() {}.type
    }
}
