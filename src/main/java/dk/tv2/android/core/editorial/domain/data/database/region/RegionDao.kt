/*
 * Data access for the `regions` table. It offers a bulk load, single-row writes, an emptiness
 * check, several reads and a lookup by `region_id`. Selection is read back through the
 * `is_selected` column, either as whole rows or as ids only.
 */
package dk.tv2.android.core.editorial.domain.data.database.region

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao
interface RegionDao {

    /**
     * On a clash with an existing `region_id`, REPLACE deletes the stored row and writes the
     * incoming one. After a bulk reload, each row's `is_selected` value therefore comes from the
     * list that was passed in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllRegions(regions: List<RegionEntity>)

    /**
     * This uses the default conflict strategy, so inserting an id that already exists fails
     * instead of overwriting the row.
     */
    @Insert
    suspend fun insertRegion(region: RegionEntity)

    @Update
    suspend fun updateRegion(region: RegionEntity)

    @Delete
    suspend fun deleteRegion(region: RegionEntity)

    @Upsert
    suspend fun upsertRegion(region: RegionEntity)

    /**
     * Returns true only when the table holds zero rows.
     */
    @Query("SELECT (COUNT(*) == 0) FROM regions")
    suspend fun isTableEmpty(): Boolean

    @Query("SELECT * FROM regions")
    suspend fun getAllRegions(): List<RegionEntity>

    /**
     * Room runs this query again and emits a fresh list each time the `regions` table changes.
     */
    @Query("SELECT * FROM regions")
    fun observeAllRegions(): Flow<List<RegionEntity>>

    @Query("SELECT * FROM regions WHERE is_selected = 1")
    suspend fun getSelectedRegions(): List<RegionEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM regions WHERE region_id = :id")
    suspend fun getById(id: String): RegionEntity?

    @Query("SELECT region_id FROM regions WHERE is_selected = 1")
    suspend fun getSelectedRegionIds(): List<String>
}
