/*
 * Reads and writes the server endpoint stored in the database under the current app identifier's
 * id, so the read and the write address the same row.
 */
package dk.tv2.android.core.domain.usecase.serverendpoint

import dk.tv2.android.core.domain.CoreDomain
import dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointDao
import dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointEntity

class ServerEndpointRepository(private val serverEndpointDao: ServerEndpointDao) {
    /**
     * When nothing is found for this id, "production" is returned instead.
     */
    suspend fun getServerEndpoint(): String =
        serverEndpointDao.getServerEndpoint(CoreDomain.appIdentifier.id)?.endpoint ?: "production"

    suspend fun updateServerEndpoint(endpoint: String) {
        // The entity is keyed by the same id the read uses.
        serverEndpointDao.setServerEndpoint(ServerEndpointEntity(CoreDomain.appIdentifier.id, endpoint))
    }
}
