/*
 * Room access to app configuration rows. Every call suspends, and both inserts overwrite a row
 * with the same composite key instead of failing.
 */
package dk.tv2.android.core.domain.data.database.configuration

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ConfigurationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = ConfigurationEntity::class)
    suspend fun insertAllConfigurations(configs: List<ConfigurationEntity>): Unit

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = ConfigurationEntity::class)
    suspend fun insertConfiguration(config: ConfigurationEntity): Unit

    /**
     * Matches on app alone, so rows for all platforms are returned together; no match gives an
     * empty list.
     */
    @Query(value = "SELECT * FROM appconfig WHERE app = :app")
    suspend fun getConfigurations(app: String): List<ConfigurationEntity>

    @Update
    suspend fun updateConfiguration(config: ConfigurationEntity): Unit

    @Delete
    suspend fun deleteConfiguration(config: ConfigurationEntity): Unit
}
