/*
 * Fetches configuration key-value entries for the android platform, stores them in the local
 * database and looks up URL entries from that store. Only fetchConfigurations writes; the URL
 * getters read the database alone and return an empty string when no stored entry matches.
 */
package dk.tv2.android.core.domain.usecase.appconfiguration

import dk.tv2.android.core.domain.data.database.configuration.ConfigurationDao
import dk.tv2.android.core.domain.data.network.api.appservice.ConfigurationApi
import dk.tv2.android.core.domain.data.database.configuration.ConfigurationEntity
import timber.log.Timber

class AppConfigurationRepository(
    private val configurationApi: ConfigurationApi,
    private val configurationDao: ConfigurationDao,
) {
    /**
     * On any network, mapping or insert failure, returns the entries already cached for this app,
     * so callers still get a list.
     */
    suspend fun fetchConfigurations(appIdentifier: String): List<ConfigurationEntity> = try {
        val response = configurationApi.getConfigurations(appIdentifier, PLATFORM)
        val values = response.values

        // A null or empty values list becomes an empty list, which is still passed to the insert
        // call.
        val configurations = if (!values.isNullOrEmpty()) {
            values.map { it.toEntity() }
        } else {
            emptyList()
        }

        configurationDao.insertAllConfigurations(configurations)
        configurations
    } catch (e: Exception) {
        Timber.e(e)
        configurationDao.getConfigurations(appIdentifier)
    }

    suspend fun getFeedbackUrl(appIdentifier: String): String = try {
        // first throws when neither key is present, and the catch turns that into an empty string.
        // Both keys match, so whichever appears first in the stored order wins.
        configurationDao.getConfigurations(appIdentifier).first { it.key == KEY_APP_FEEDBACK_URL || it.key == KEY_WEATHER_FEEDBACK_URL }.value
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    suspend fun getPrivacyPolicyUrl(appIdentifier: String): String = try {
        configurationDao.getConfigurations(appIdentifier).first { it.key == KEY_PRIVACY_POLICY_URL }.value
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    suspend fun getcustomerSupportUrl(appIdentifier: String): String = try {
        configurationDao.getConfigurations(appIdentifier).first { it.key == KEY_CUSTOMER_SUPPORT_URL }.value
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    companion object {
        private const val KEY_APP_FEEDBACK_URL = "app_feedback_url"
        private const val KEY_WEATHER_FEEDBACK_URL = "radar_feedback_form_url"
        private const val KEY_PRIVACY_POLICY_URL = "privacy_policy_url"
        private const val KEY_CUSTOMER_SUPPORT_URL = "customer_support_url"
        private const val PLATFORM = "android"
    }
}
