/*
 * Keeps a few app settings in a preferences DataStore under fixed keys, with a reader and a writer
 * for each. When a key is absent, reads return a fixed default, except the user UUID, which reads
 * as null. Most accessors are suspend functions; the bookmark flag is also exposed as a Flow, and
 * the server endpoint can be read blocking.
 */
package dk.tv2.android.core.domain.data.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dk.tv2.android.core.common.datastore.PreferencesDataStore
import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class CoreDataStore @Inject constructor(
    private val preferencesDataStore: PreferencesDataStore
) {

    companion object {
        /**
         * These name strings are the stored keys, so renaming one leaves values saved under the
         * old name unread.
         */
        private val KEY_IS_FIRST_TIME_AFTER_DARK_MODE_UPDATE = booleanPreferencesKey("is.first.time.after.dark.mode.update")
        private val KEY_IS_FIRST_TIME_IN_BOOKMARK_SCREEN = booleanPreferencesKey(name = "isFirstTimeInContinueReading")
        private val KEY_SERVER_ENDPOINT = stringPreferencesKey(name = "serverEnvironment")
        private val KEY_EXPIRING_AIRSHIP_TAGS = stringPreferencesKey(name = "expiring_tags_key")
        private val KEY_IS_REGIONS_DIALOG_SHOWN = booleanPreferencesKey(name = "key_show_regions_dialog")
        private val KEY_USER_UUID = stringPreferencesKey("key.user.uuid")
    }

    suspend fun getIsFirstTimeAfterDarkModeUpdate(): Boolean {
        return preferencesDataStore.getValue(KEY_IS_FIRST_TIME_AFTER_DARK_MODE_UPDATE, true)
    }

    suspend fun setIsFirstTimeAfterDarkModeUpdate(isFirstTime: Boolean) {
        preferencesDataStore.updateValue(value = isFirstTime, key = KEY_IS_FIRST_TIME_AFTER_DARK_MODE_UPDATE)
    }

    fun collectIsFirstTimeInBookmarkScreen(): Flow<Boolean> {
        // Emits again on every DataStore change; an absent key maps to true, so a fresh install
        // counts as a first visit.
        return preferencesDataStore.data.map { preferences ->
            preferences[KEY_IS_FIRST_TIME_IN_BOOKMARK_SCREEN] ?: true
        }
    }

    suspend fun setIsFirstTimeInBookmarkScreen(isFirstTimeInBookmarkScreen: Boolean) {
        preferencesDataStore.updateValue(value = isFirstTimeInBookmarkScreen, key = KEY_IS_FIRST_TIME_IN_BOOKMARK_SCREEN)
    }

    fun getServerEndpointBlocking(): ServerEndpoint {
        // runBlocking holds the calling thread until the read completes; with nothing stored, the
        // Production endpoint's value is used before conversion.
        return runBlocking {
            preferencesDataStore.getValue(KEY_SERVER_ENDPOINT, ServerEndpoint.Production.value)
        }.let { ServerEndpoint.getFromValue(it) }
    }

    suspend fun updateServerEndpoint(value: String) {
        preferencesDataStore.updateValue(value, KEY_SERVER_ENDPOINT)
    }

    /**
     * Defaults to an empty JSON object, so callers get parseable JSON before any tags are saved.
     */
    suspend fun getExpiringAirshipTags(): String = preferencesDataStore.getValue(KEY_EXPIRING_AIRSHIP_TAGS, "{}")
    suspend fun setExpiringAirshipTags(json: String) = preferencesDataStore.updateValue(json, KEY_EXPIRING_AIRSHIP_TAGS)

    suspend fun getWasRegionsDialogShown(): Boolean = preferencesDataStore.getValue(KEY_IS_REGIONS_DIALOG_SHOWN, false)
    suspend fun setWasRegionsDialogShown(isShown: Boolean) = preferencesDataStore.updateValue(isShown, KEY_IS_REGIONS_DIALOG_SHOWN)

    /**
     * No default here: null means no UUID has been saved yet.
     */
    suspend fun getUserUuid(): String? = preferencesDataStore.getValueOrNull(KEY_USER_UUID)
    suspend fun setUserUuid(uuid: String) = preferencesDataStore.updateValue(uuid, KEY_USER_UUID)
}
