/*
 * Keeps small app settings in an injected PreferencesDataStore, with each setting tied to one
 * typed key in the companion object. Suspend getters read one value and fall back to a default,
 * and collect functions map the store's data flow so they emit again when it changes. Setters
 * write through updateValue. UI mode is saved as a UiMode ordinal and turned back into a constant
 * on read. The settings share no other state, so no call order is required.
 */
package dk.tv2.android.core.domain.utils.datastore

import dk.tv2.android.core.common.datastore.PreferencesDataStore
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dk.tv2.android.core.domain.utils.uimode.UiMode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Central manager for all data store related functionality.
 *
 * Use this class to save and collect data by data stores
 */
class CoreDataStore @Inject constructor(private val preferencesDataStore: PreferencesDataStore) {

    //---- Public ----

    suspend fun getReleaseNoteStatusCount(): Int {
        // Returns 0 until a count has been stored.
        return preferencesDataStore.getValue(
            KEY_RELEASE_NOTE_STATUS_COUNT,
            INITIAL_RELEASE_NOTE_VALUE
        )
    }

    suspend fun setReleaseNoteStatusCount(count: Int) {
        preferencesDataStore.updateValue(count, KEY_RELEASE_NOTE_STATUS_COUNT)
    }


    /**
     * Emits true until false is written, the same default that getIsFirstTimeAfterDarkModeUpdate
     * uses.
     */
    fun collectIsFirstTimeAfterDarkModeUpdate(): Flow<Boolean> {
        return preferencesDataStore.data.map { preferences ->
            preferences[KEY_IS_FIRST_TIME_AFTER_DARK_MODE_UPDATE] ?: true
        }
    }

    suspend fun getIsFirstTimeAfterDarkModeUpdate(): Boolean {
        return preferencesDataStore.getValue(KEY_IS_FIRST_TIME_AFTER_DARK_MODE_UPDATE, true)
    }

    suspend fun setIsFirstTimeAfterDarkModeUpdate(isFirstTime: Boolean) {
        preferencesDataStore.updateValue(isFirstTime, KEY_IS_FIRST_TIME_AFTER_DARK_MODE_UPDATE)
    }

    fun collectIsWhatsNewVisited(): Flow<Boolean> {
        return preferencesDataStore.data.map { preferences ->
            preferences[KEY_IS_WHATS_NEW_VISITED] ?: false
        }
    }

    suspend fun setIsWhatsNewVisited(isVisited: Boolean) {
        preferencesDataStore.updateValue(isVisited, KEY_IS_WHATS_NEW_VISITED)
    }

    /**
     * Falls back to FOLLOW_SYSTEM both when nothing is stored and when the stored ordinal is equal
     * to or above the number of UiMode constants, since getOrNull returns null there.
     */
    fun collectUiMode(): Flow<UiMode> = preferencesDataStore.data.map { preferences ->
        preferences[KEY_UI_MODE]?.let {
            UiMode.values().getOrNull(it)
        } ?: UiMode.FOLLOW_SYSTEM
    }

    /**
     * Uses LIGHT's ordinal as the read default, so an unset key and an out-of-range ordinal both
     * give LIGHT.
     */
    suspend fun getUiMode(): UiMode {
        val intValue =
            preferencesDataStore.getValue(KEY_UI_MODE, UiMode.LIGHT.ordinal)
        return UiMode.values().getOrNull(intValue) ?: UiMode.LIGHT
    }

    /**
     * Stores only the ordinal, so reordering the UiMode constants changes which mode a saved value
     * maps to.
     */
    suspend fun setUiMode(uiMode: UiMode) {
        preferencesDataStore.updateValue(uiMode.ordinal, KEY_UI_MODE)
    }

    fun collectIsFirstTimeInContinueReading(): Flow<Boolean> {
        return preferencesDataStore.data.map { preferences ->
            preferences[KEY_IS_FIRST_TIME_IN_CONTINUE_READING] ?: true
        }
    }

    suspend fun setIsFirstTimeInContinueReading(isFirstTimeInContinueReading: Boolean) {
        preferencesDataStore.updateValue(
            isFirstTimeInContinueReading,
            KEY_IS_FIRST_TIME_IN_CONTINUE_READING
        )
    }

    suspend fun getPublisherProfileId(): String {
        return preferencesDataStore.getValue(KEY_PUBLISHER_PROFILE_ID, "")
    }

    suspend fun setPublisherProfileId(publishersProfileId: String) {
        preferencesDataStore.updateValue(publishersProfileId, KEY_PUBLISHER_PROFILE_ID)
    }

    suspend fun getServiceMessageWasClosed(): Boolean {
        return preferencesDataStore.getValue(KEY_SERVICE_MESSAGE_CLOSED, false)
    }

    /**
     * Only ever writes true, and this class has no call that sets the flag back to false.
     */
    suspend fun setServiceMessageWasClosed() {
        preferencesDataStore.updateValue(true, KEY_SERVICE_MESSAGE_CLOSED)
    }

    /**
     * The key name strings identify values already saved on disk, so renaming one orphans its
     * stored value and reads return their defaults.
     */
    companion object {
        private const val INITIAL_RELEASE_NOTE_VALUE = 0
        private val KEY_RELEASE_NOTE_STATUS_COUNT = intPreferencesKey("key.release.note.status.count")

        internal val KEY_IS_FIRST_TIME_AFTER_DARK_MODE_UPDATE =
            booleanPreferencesKey("is.first.time.after.dark.mode.update")

        internal val KEY_IS_FIRST_TIME_IN_CONTINUE_READING =
            booleanPreferencesKey("isFirstTimeInContinueReading")

        internal val KEY_UI_MODE = intPreferencesKey("key.ui.mode")
        internal val KEY_IS_WHATS_NEW_VISITED = booleanPreferencesKey("key.new.feature.count")
        private val KEY_PUBLISHER_PROFILE_ID = stringPreferencesKey("publisherProfileId")
        private val KEY_SERVICE_MESSAGE_CLOSED = booleanPreferencesKey("serviceMessageClosedId")
    }

}
