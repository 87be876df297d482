/*
 * Fetches configurations for an app from the network, caches them in the local database and
 * returns them. If any of these steps throws, it logs the error and returns whatever the database
 * already holds for that app.
 */
package dk.tv2.android.core.domain.repository.configuration

import dk.tv2.android.core.domain.data.database.configuration.ConfigurationDao
import dk.tv2.android.core.domain.data.database.configuration.ConfigurationEntity
import dk.tv2.android.core.domain.data.network.api.ConfigurationApi

import timber.log.Timber

class ConfigurationRepository(
    private val configurationApi: ConfigurationApi,
    private val configurationDao: ConfigurationDao,
) {
    companion object {
        private const val PLATFORM = "android"
    }

    suspend fun fetchConfigurations(appIdentifier: String): List<ConfigurationEntity> {
        return try {
            // A null values field from the response becomes an empty list.
            val remoteConfigurations = configurationApi.getConfigurations(appIdentifier, PLATFORM).values
                ?: emptyList()
            val entities = if (remoteConfigurations.isNotEmpty()) remoteConfigurations.map { it.toEntity() } else emptyList()
            // An empty remote list is still passed to the insert, and that empty list is what gets
            // returned.
            configurationDao.insertAllConfigurations(entities)
            entities
        } catch (exception: Exception) {
            Timber.e(exception)
            configurationDao.getConfigurations(appIdentifier)
        }
    }
}
