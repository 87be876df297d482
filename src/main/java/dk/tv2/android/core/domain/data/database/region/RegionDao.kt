/*
 * Room access to the region table. It offers a LiveData of all regions, suspend reads of all or
 * selected regions and of selected identifiers, and blocking single-row reads and writes.
 */
package dk.tv2.android.core.domain.data.database.region

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import dk.tv2.android.core.domain.entity.region.Region

@Dao
interface RegionDao {

    @Query("SELECT * FROM region")
    fun observeOnAllSections(): LiveData<List<Region>>

    @Query("SELECT * FROM region")
    suspend fun getAllRegions(): List<Region>

    @Query("SELECT * FROM region WHERE isSelected = 1")
    suspend fun getSelectedRegions(): List<Region>

    /**
     * Not suspend, so the query runs on the calling thread. Returns null when no region has that
     * identifier.
     */
    @Query("SELECT * FROM region WHERE region_identifier = :identifier")
    fun getRegionByIdentifier(identifier: String): Region?

    @Query("SELECT region_identifier FROM region WHERE isSelected = 1")
    suspend fun getSelectedRegionIds(): List<String>

    /**
     * Blocking, like updateRegion and deleteRegion. Rows that clash on a key are replaced whole,
     * including isSelected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllRegions(regions: List<Region>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRegion(region: Region)

    /**
     * Matches by primary key. A region with no stored row is left out.
     */
    @Update
    fun updateRegion(region: Region)

    @Delete
    fun deleteRegion(region: Region)
}
