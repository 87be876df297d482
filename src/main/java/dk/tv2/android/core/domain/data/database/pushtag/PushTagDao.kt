/*
 * Room access to the pushtag table. Reads return all tags or the selected ones, either once or as
 * a Flow that emits again after each table change. Writes insert, replace, update or delete rows.
 * isSelected is stored as an integer, and the selected queries match 1.
 */
package dk.tv2.android.core.domain.data.database.pushtag

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import dk.tv2.android.core.domain.entity.push.PushTag
import kotlinx.coroutines.flow.Flow

@Dao
interface PushTagDao {

    @Query("SELECT * FROM pushtag")
    fun observePushTags(): Flow<List<PushTag>>

    @Query("SELECT * FROM pushtag")
    suspend fun getAllPushTags(): List<PushTag>

    @Query("SELECT * FROM pushtag WHERE isSelected = 1")
    fun observeSelectedPushTags(): Flow<List<PushTag>>

    @Query("SELECT * FROM pushtag WHERE isSelected = 1")
    suspend fun getSelectedPushTags(): List<PushTag>

    @Query("SELECT * FROM pushtag WHERE tag_identifier = :tag")
    suspend fun getPushTagByIdentifier(tag: String): PushTag

    @Query("SELECT * FROM pushtag WHERE sectionId = :sectionId")
    suspend fun getPushTagBySectionId(sectionId: String): PushTag

    /**
     * Gives the isSelected value of the first matching row, or null when no tag has that
     * sectionId.
     */
    @Query("SELECT isSelected FROM pushtag WHERE sectionId = :sectionId LIMIT 1")
    suspend fun getPushStateForSection(sectionId: String): Int?

    @Query("UPDATE pushtag SET isSelected = :isSelected WHERE tag_identifier = :identifier")
    suspend fun setSelectedPushTagsFromId(identifier: String, isSelected: Int)

    @Query("DELETE FROM pushtag WHERE tag_identifier = :tag")
    suspend fun deletePushTag(tag: String)

    /**
     * Uses Room's default ABORT strategy, so a clashing key makes the insert fail. upsertPushTag
     * checks for an existing tag before calling it.
     */
    @Insert
    suspend fun insertPushTag(pushTag: PushTag)

    /**
     * Plain insert of every given tag with the default ABORT strategy. It does not change
     * isSelected on stored rows.
     */
    @Insert
    suspend fun setSelectedPushTags(pushTags: List<PushTag>)

    /**
     * Rows that clash on a key are replaced whole by the incoming tags.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setAllPushTags(pushTags: List<PushTag>)

    // Updates a stored tag while keeping its identifier and default flag, or inserts it if absent
    @Transaction
    suspend fun upsertPushTag(pushTag: PushTag) {
        // Loads every tag and matches on identifier in memory. @Transaction keeps this read and
        // the following write in one transaction.
        val existing = getAllPushTags().firstOrNull { it.identifier == pushTag.identifier }
        // Example: a stored tag has isDefault true and the incoming tag has isDefault false. The
        // row is written with isDefault true, and every other field comes from the incoming tag.
        if (existing != null) {
            updatePushTag(pushTag.copy(
                identifier = existing.identifier,
                isDefault = existing.isDefault
            ))
        } else {
            insertPushTag(pushTag)
        }
    }

    /**
     * Room matches the row by primary key. A tag with no stored row changes nothing.
     */
    @Update
    suspend fun updatePushTag(pushTag: PushTag)
}
