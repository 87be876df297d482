/*
 * Room access that keeps one endpoint per app; saving again for an app replaces its endpoint.
 */
package dk.tv2.android.core.domain.data.database.endpoint

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ServerEndpointDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = ServerEndpointEntity::class)
    suspend fun setServerEndpoint(serverEndpoint: ServerEndpointEntity)

    /**
     * Gives null when nothing is stored for the app.
     */
    @Query(value = "SELECT * FROM server_endpoint WHERE app = :app")
    suspend fun getServerEndpoint(app: String): ServerEndpointEntity?
}
