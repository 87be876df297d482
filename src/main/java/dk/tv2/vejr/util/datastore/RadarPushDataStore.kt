/*
 * Keeps the radar notification's settings under their own keys. The flows map the store's data
 * with defaults for absent keys and emit on any write to the store. The place is stored raw and
 * parsed with toGeoNamePair when read, so both the bare id and the JSON pair form work. The tag is
 * a separate plain string and is not derived from the place here.
 */
package dk.tv2.vejr.util.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dk.tv2.android.core.common.datastore.PreferencesDataStore
import dk.tv2.vejr.util.Constants
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The radar notification: on or off, all day or not, its radar area tag and its place.
 */
class RadarPushDataStore @Inject constructor(
    private val preferencesDataStore: PreferencesDataStore
) {
    /**
     * Off until it has been switched on once.
     */
    val isRadarPushEnabled: Flow<Boolean> =
        preferencesDataStore.data.map { it[KEY_IS_RADAR_PUSH_ENABLED] ?: false }

    /**
     * False when never set.
     */
    val isRadarPush24Hours: Flow<Boolean> =
        preferencesDataStore.data.map { it[KEY_IS_RADAR_PUSH_24_HOURS] ?: false }

    val radarPushName: Flow<String> =
        preferencesDataStore.data.map { it[KEY_RADAR_PUSH_NAME] ?: Constants.Locations.DEFAULT_NAME }

    suspend fun setIsRadarPushEnabled(isEnabled: Boolean) {
        preferencesDataStore.updateValue(isEnabled, KEY_IS_RADAR_PUSH_ENABLED)
    }

    suspend fun setIsRadarPush24Hours(is24Hours: Boolean) {
        preferencesDataStore.updateValue(is24Hours, KEY_IS_RADAR_PUSH_24_HOURS)
    }

    /**
     * The tag is returned as stored, unparsed. The default constant is used until setRadarPushTag
     * has run.
     */
    suspend fun getRadarPushTag(): String =
        preferencesDataStore.getValue(KEY_RADAR_PUSH_TAG, Constants.Locations.DEFAULT_COORDINATES_TAG)

    suspend fun setRadarPushTag(tag: String) {
        preferencesDataStore.updateValue(tag, KEY_RADAR_PUSH_TAG)
    }

    suspend fun setRadarPushName(name: String) {
        preferencesDataStore.updateValue(name, KEY_RADAR_PUSH_NAME)
    }

    /** Takes a bare geoname id or the JSON of a (custom name, geoname id) pair. */
    suspend fun setRadarPushGeoNameId(geoNameId: String) {
        preferencesDataStore.updateValue(geoNameId, KEY_RADAR_PUSH_GEO_NAME)
    }

    /**
     * Keeps only the id and drops any custom name. An absent, blank or id-less value gives the
     * default id.
     */
    suspend fun getRadarPushGeoNameId(): String =
        preferencesDataStore.getValue(KEY_RADAR_PUSH_GEO_NAME, "").toGeoNamePair()?.second
            ?: Constants.Locations.DEFAULT_GEO_NAME_ID

    fun observeRadarPushGeoNameId(): Flow<Pair<String?, String>> =
        preferencesDataStore.data.map {
            // Same default as the getter, with the name part kept and null for the default.
            it[KEY_RADAR_PUSH_GEO_NAME].toGeoNamePair() ?: Pair(null, Constants.Locations.DEFAULT_GEO_NAME_ID)
        }

    companion object {
        /**
         * These key names are what sits on disk; renaming one leaves earlier values unread.
         */
        private val KEY_IS_RADAR_PUSH_ENABLED = booleanPreferencesKey("is.radar.push.enabled")
        private val KEY_IS_RADAR_PUSH_24_HOURS = booleanPreferencesKey("is.radar.push.24.hours")
        private val KEY_RADAR_PUSH_TAG = stringPreferencesKey("radar.push.tag")
        private val KEY_RADAR_PUSH_NAME = stringPreferencesKey("radar.push.name")
        private val KEY_RADAR_PUSH_GEO_NAME = stringPreferencesKey("radar.push.geo.name")
    }
}
