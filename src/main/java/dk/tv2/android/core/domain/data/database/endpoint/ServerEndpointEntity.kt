/*
 * Table row mapping an app name, its primary key, to one endpoint string.
 */
package dk.tv2.android.core.domain.data.database.endpoint

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "server_endpoint")
class ServerEndpointEntity(
    @PrimaryKey val app: String = "",
    val endpoint: String = "",
)
