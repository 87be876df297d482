/*
 * One key–value configuration row of the appconfig table; it also implements Serializable.
 */
package dk.tv2.android.core.domain.data.database.configuration

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.io.Serializable

@Entity(
    tableName = "appconfig",
    primaryKeys = arrayOf("key", "app", "platform"),
)
data class ConfigurationEntity(
    @ColumnInfo(name = "key") val key: String = "",
    @ColumnInfo(name = "value") val value: String = "",
    @ColumnInfo(name = "app") val app: String = "",
    @ColumnInfo(name = "platform") val platform: String = ""
) : Serializable
