/*
 * Reads and writes the server endpoint for the current app identifier, using
 * appEnvironment.appIdentifier.id as the database key. A missing row reads as production, and each
 * update is written to the database and then to CoreDataStore.
 */
package dk.tv2.android.core.domain.repository.serverendpoint

import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.common.network.serverendpoint.ServerEndpoint
import dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointDao
import dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointEntity
import dk.tv2.android.core.domain.data.datastore.CoreDataStore

class ServerEndpointRepository(
    private val serverEndpointDao: ServerEndpointDao,
    private val coreDataStore: CoreDataStore,
    private val appEnvironment: AppEnvironment,
) {
    suspend fun getServerEndpoint(): ServerEndpoint {
        // The entity holds the endpoint as a raw string, and getFromValue turns it back into a
        // ServerEndpoint.
        val endpoint = serverEndpointDao.getServerEndpoint(
            appEnvironment.appIdentifier.id
        )?.endpoint ?: ServerEndpoint.Production.value
        return ServerEndpoint.getFromValue(endpoint)
    }

    suspend fun updateServerEndpoint(endpoint: ServerEndpoint) {
        val entity = ServerEndpointEntity(
            appEnvironment.appIdentifier.id,
            endpoint.value
        )
        serverEndpointDao.setServerEndpoint(entity)
        // This line runs only after the database write returns without throwing.
        coreDataStore.updateServerEndpoint(endpoint.value)
    }
}
