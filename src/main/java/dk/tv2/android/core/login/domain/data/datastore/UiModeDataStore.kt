/*
 * Persists the chosen UiMode in the preferences DataStore as an entry ordinal. It offers a flow
 * that follows changes, a one-shot read and a write. The two read paths use different fallbacks:
 * the flow falls back to FOLLOW_SYSTEM, while getUiMode falls back to LIGHT.
 */
package dk.tv2.android.core.login.domain.data.datastore

import androidx.datastore.preferences.core.intPreferencesKey
import dk.tv2.android.core.common.datastore.PreferencesDataStore
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UiModeDataStore @Inject constructor(
    private val preferencesDataStore: PreferencesDataStore
) {
    /**
     * A missing key, or a stored ordinal with no matching UiMode entry, emits FOLLOW_SYSTEM.
     */
    fun collectUiMode(): Flow<UiMode> = preferencesDataStore.data.map { preferences ->
        preferences[KEY_UI_MODE]?.let { value ->
            UiMode.entries.getOrNull(value) ?: UiMode.FOLLOW_SYSTEM
        } ?: UiMode.FOLLOW_SYSTEM
    }

    suspend fun getUiMode(): UiMode {
        val uiModeId = preferencesDataStore.getValue(
            KEY_UI_MODE,
            defaultValue = UiMode.LIGHT.ordinal
        )

        // A stored number beyond the entries makes getOrNull return null, so LIGHT is returned.
        return UiMode.entries.getOrNull(uiModeId)
            ?: UiMode.LIGHT
    }

    /**
     * Because the ordinal is what gets stored, reordering UiMode entries changes which mode saved
     * values map to.
     */
    suspend fun setUiMode(uiMode: UiMode) {
        preferencesDataStore.updateValue(
            value = uiMode.ordinal,
            key = KEY_UI_MODE
        )
    }

    companion object {
        // The UI mode is stored as the ordinal of its UiMode entry
        internal val KEY_UI_MODE = intPreferencesKey("key.ui.mode")
    }
}
