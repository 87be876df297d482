/*
 * Holds one flag in the preferences store that decides whether onboarding is shown, exposed as a
 * flow and set by a suspend write.
 */
package dk.tv2.vejr.util.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import dk.tv2.android.core.common.datastore.PreferencesDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether onboarding still has to be shown: true until it has been finished once.
 */
class OnboardingDataStore @Inject constructor(
    private val preferencesDataStore: PreferencesDataStore
) {
    /**
     * An absent key means true, so a fresh install shows onboarding until
     * setIsOnboardingEnabled(false) is written.
     */
    val isOnboardingEnabled: Flow<Boolean> =
        preferencesDataStore.data.map { preferences -> preferences[KEY_IS_ONBOARDING_ENABLED] ?: true }

    suspend fun setIsOnboardingEnabled(isEnabled: Boolean) {
        preferencesDataStore.updateValue(isEnabled, KEY_IS_ONBOARDING_ENABLED)
    }

    companion object {
        private val KEY_IS_ONBOARDING_ENABLED = booleanPreferencesKey("is.onboarding.enabled")
    }
}
