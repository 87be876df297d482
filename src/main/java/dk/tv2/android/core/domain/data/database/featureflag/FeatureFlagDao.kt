/*
 * Room access to feature-flag rows that hold only a name; a lookup gives null when the name is
 * absent.
 */
package dk.tv2.android.core.domain.data.database.featureflag

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FeatureFlagDao {

    /**
     * Existing names are replaced, so duplicates never fail the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setAllFeatureFlags(featureFlags: List<FeatureFlagEntity>): Unit

    @Query(value = "SELECT * FROM feature_flag WHERE name = :name LIMIT 1")
    suspend fun getFeatureByName(name: String): FeatureFlagEntity?

    @Query(value = "DELETE FROM feature_flag")
    suspend fun deleteAll(): Unit
}
