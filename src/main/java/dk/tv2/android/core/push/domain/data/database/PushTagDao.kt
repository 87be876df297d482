/*
 * Room data access for the pushTags table, with one row per tag: one-shot suspend reads, Flow
 * observers that emit again when the table changes, and writes. Selection is stored as an integer
 * compared with 1.
 */
package dk.tv2.android.core.push.domain.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import dk.tv2.android.core.push.domain.entity.PushTagEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PushTagDao {

    /**
     * The single-row lookups return null when no row matches. The section-state query returns 1 if
     * any tag of that section is selected, and 0 otherwise, including when the section has no
     * tags.
     */
    @Query("SELECT * FROM pushTags WHERE tag = :tag")
    suspend fun getPushTagByIdentifier(tag: String): PushTagEntity?

    @Query("SELECT * FROM pushTags WHERE sectionId = :sectionId")
    suspend fun getPushTagBySectionId(sectionId: String): PushTagEntity?

    @Query("SELECT EXISTS (SELECT 1 FROM pushTags WHERE sectionId = :sectionId AND isSelected = 1)")
    suspend fun getPushStateForSection(sectionId: String): Int?

    @Query("SELECT * FROM pushTags")
    suspend fun getAllPushTags(): List<PushTagEntity>

    @Query("SELECT * FROM pushTags")
    fun observePushTags(): Flow<List<PushTagEntity>>

    @Query("SELECT * FROM pushTags WHERE isSelected = 1")
    suspend fun getSelectedPushTags(): List<PushTagEntity>

    @Query("SELECT * FROM pushTags WHERE isSelected = 1")
    fun observeSelectedPushTags(): Flow<List<PushTagEntity>>

    @Upsert
    suspend fun upsertPushTag(pushTag: PushTagEntity)

    /**
     * IGNORE leaves an existing row with the same tag unchanged instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPushTag(pushTag: PushTagEntity)

    @Update
    suspend fun updatePushTag(pushTag: PushTagEntity)

    @Query("DELETE FROM pushTags WHERE tag = :tag")
    suspend fun deletePushTag(tag: String)

    /**
     * Changes only the selection flag of the row with this tag, so an unknown tag updates nothing.
     */
    @Query("UPDATE pushTags SET isSelected = :isSelected WHERE tag = :identifier")
    suspend fun setSelectedPushTagsFromId(identifier: String, isSelected: Int)

    /**
     * Both list setters upsert whole entities, so rows missing from the list are kept and listed
     * rows are replaced in full, selection included.
     */
    @Upsert
    suspend fun setAllPushTags(pushTags: List<PushTagEntity>)

    @Upsert
    suspend fun setSelectedPushTags(pushTags: List<PushTagEntity>)
}
