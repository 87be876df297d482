/*
 * Keeps the morning notification's settings under their own keys. Each flow maps the store's data
 * and falls back to a default from Constants.Locations when its key is absent. The flows emit on
 * any write to the store, even when their own value is unchanged. The place is stored raw and
 * parsed with toGeoNamePair on the way out, so both the bare id and the JSON pair form read back.
 */
package dk.tv2.vejr.util.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dk.tv2.android.core.common.datastore.PreferencesDataStore
import dk.tv2.vejr.util.Constants
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The morning notification: on or off, its hour and its place.
 */
class MorningPushDataStore @Inject constructor(
    private val preferencesDataStore: PreferencesDataStore
) {
    /**
     * Off until it has been switched on once.
     */
    val isMorningPushEnabled: Flow<Boolean> =
        preferencesDataStore.data.map { it[KEY_IS_MORNING_PUSH_ENABLED] ?: false }

    val morningPushLocationHour: Flow<Int> =
        preferencesDataStore.data.map { it[KEY_MORNING_PUSH_HOUR] ?: Constants.Locations.DEFAULT_HOUR }

    val morningPushLocationName: Flow<String> =
        preferencesDataStore.data.map { it[KEY_MORNING_PUSH_NAME] ?: Constants.Locations.DEFAULT_NAME }

    suspend fun setIsMorningPushEnabled(isEnabled: Boolean) {
        preferencesDataStore.updateValue(isEnabled, KEY_IS_MORNING_PUSH_ENABLED)
    }

    suspend fun getMorningPushLocationHour(): Int =
        preferencesDataStore.getValue(KEY_MORNING_PUSH_HOUR, Constants.Locations.DEFAULT_HOUR)

    suspend fun setMorningPushLocationHour(hour: Int) {
        // The hour is stored as given; nothing here checks its range.
        preferencesDataStore.updateValue(hour, KEY_MORNING_PUSH_HOUR)
    }

    suspend fun setMorningPushLocationName(name: String) {
        preferencesDataStore.updateValue(name, KEY_MORNING_PUSH_NAME)
    }

    /** Takes a bare geoname id or the JSON of a (custom name, geoname id) pair. */
    suspend fun setMorningPushLocationGeoNameId(geoNameId: String) {
        preferencesDataStore.updateValue(geoNameId, KEY_MORNING_PUSH_GEO_NAME)
    }

    /**
     * Keeps only the id and drops any custom name. An absent, blank or id-less value gives the
     * default id.
     */
    suspend fun getMorningPushLocationGeoNameId(): String =
        preferencesDataStore.getValue(KEY_MORNING_PUSH_GEO_NAME, "").toGeoNamePair()?.second
            ?: Constants.Locations.DEFAULT_GEO_NAME_ID

    fun observeMorningPushGeoNameId(): Flow<Pair<String?, String>> =
        preferencesDataStore.data.map {
            // Same default as the getter, but the name part is kept here, and it is null for the
            // default.
            it[KEY_MORNING_PUSH_GEO_NAME].toGeoNamePair() ?: Pair(null, Constants.Locations.DEFAULT_GEO_NAME_ID)
        }

    companion object {
        /**
         * These key names are what sits on disk; renaming one leaves earlier values unread.
         */
        private val KEY_IS_MORNING_PUSH_ENABLED = booleanPreferencesKey("is.morning.push.enabled")
        private val KEY_MORNING_PUSH_HOUR = intPreferencesKey("morning.push.hour")
        private val KEY_MORNING_PUSH_NAME = stringPreferencesKey("morning.push.name")
        private val KEY_MORNING_PUSH_GEO_NAME = stringPreferencesKey("morning.push.geo.name")
    }
}
