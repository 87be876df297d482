/*
 * Downloads feature flags for an app into the local database and answers enabled checks by looking
 * up fixed flag names there. A flag counts as enabled only when a stored row with exactly that
 * name exists, and any lookup error reads as disabled. Fetch errors are logged and swallowed.
 */
package dk.tv2.android.core.domain.repository.featureflag

import dk.tv2.android.core.domain.data.database.featureflag.FeatureFlagDao
import dk.tv2.android.core.domain.data.network.api.FeatureFlagApi
import dk.tv2.android.core.domain.data.network.response.featureflag.FeatureFlagResponse
import dk.tv2.android.core.domain.data.network.response.featureflag.FeatureFlagResponse.Companion.toEntity

import javax.inject.Inject

import timber.log.Timber

class FeatureFlagRepository @Inject constructor(
    private val featureFlagApi: FeatureFlagApi,
    private val featureFlagDao: FeatureFlagDao,
) {
    companion object {
        private const val FEATURE_MUTED_AUTO_PLAY = "mutedautoplay"
        private const val FEATURE_WATER_TEMP_REPORTING = "watertemp_reporting"
        private const val FEATURE_LOGIN_REQUIRED_2 = "require_login_2"
        private const val FEATURE_LIVETEASER = "liveteaser"
    }

    suspend fun fetchFeatureFlags(appId: String) {
        try {
            val featureFlags = featureFlagApi.getFeatureFlags(appId).map { it.toEntity() }

            // An empty response returns early, so the cached flags are kept rather than wiped.
            if (featureFlags.isEmpty()) {
                return
            }
            // Clearing first means flags absent from the new response no longer count as enabled.
            featureFlagDao.deleteAll()
            featureFlagDao.setAllFeatureFlags(featureFlags)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    private suspend fun isFeatureEnabled(name: String): Boolean {
        return try {
            // A missing row gives null, which never equals the name, so the result is false.
            featureFlagDao.getFeatureByName(name)?.name == name
        } catch (_: Exception) {
            false
        }
    }

    suspend fun isMutedAutoplayEnabled() = isFeatureEnabled(FEATURE_MUTED_AUTO_PLAY)

    suspend fun isLiveTeaserEnabled() = isFeatureEnabled(FEATURE_LIVETEASER)

    suspend fun isLoginRequiredEnabled() = isFeatureEnabled(FEATURE_LOGIN_REQUIRED_2)

    suspend fun isWaterTempReportingEnabled() = isFeatureEnabled(FEATURE_WATER_TEMP_REPORTING)
}
