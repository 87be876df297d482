/*
 * Reads and writes three developer-mode boolean switches in the shared preferences DataStore. Each
 * switch has a suspend getter and setter pair built on one private key. Getters return false for
 * any switch that has never been written, so every switch starts off. Reads return the current
 * stored value once; no flow is exposed here.
 */
package dk.tv2.android.core.login.domain.data.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import dk.tv2.android.core.common.datastore.PreferencesDataStore
import javax.inject.Inject

class DeveloperModeDataStore @Inject constructor(
    private val preferencesDataStore: PreferencesDataStore
) {
    /**
     * Suspends until the stored value is read. If the key is absent, the default false is returned
     * and nothing is written.
     */
    suspend fun getIsDebugTakeOverAd(): Boolean {
        return preferencesDataStore.getValue(
            KEY_IS_DEBUG_TAKE_OVER_AD,
            defaultValue = false
        )
    }

    /**
     * The write goes through the shared PreferencesDataStore, so later reads from any caller of
     * that store see the new value.
     */
    suspend fun setIsDebugTakeOverAd(isDebugTakeOverAd: Boolean) {
        preferencesDataStore.updateValue(
            value = isDebugTakeOverAd,
            key = KEY_IS_DEBUG_TAKE_OVER_AD
        )
    }

    suspend fun getIsViewItemListEnabled(): Boolean {
        return preferencesDataStore.getValue(
            KEY_IS_VIEW_ITEM_LIST_ENABLED,
            defaultValue = false
        )
    }

    suspend fun setIsViewItemListEnabled(isEnabled: Boolean) {
        preferencesDataStore.updateValue(
            value = isEnabled,
            key = KEY_IS_VIEW_ITEM_LIST_ENABLED
        )
    }

    suspend fun getIsSWATEditorialViewsResolvedEnabled(): Boolean {
        return preferencesDataStore.getValue(
            KEY_IS_SWAT_EDITORIAL_VIEWS_RESOLVED_ENABLED,
            defaultValue = false
        )
    }

    suspend fun setIsSWATEditorialViewsResolvedEnabled(isEnabled: Boolean) {
        preferencesDataStore.updateValue(
            value = isEnabled,
            key = KEY_IS_SWAT_EDITORIAL_VIEWS_RESOLVED_ENABLED
        )
    }

    companion object {
        /**
         * These key strings are the names persisted on disk, so changing one makes the matching
         * getter fall back to false for existing installs.
         */
        private val KEY_IS_DEBUG_TAKE_OVER_AD = booleanPreferencesKey("is.debug.take.over.ad")
        private val KEY_IS_VIEW_ITEM_LIST_ENABLED = booleanPreferencesKey("is.view.item.list.enabled")
        private val KEY_IS_SWAT_EDITORIAL_VIEWS_RESOLVED_ENABLED =
            booleanPreferencesKey("is.swat.editorial.views.resolved.enabled")
    }
}
