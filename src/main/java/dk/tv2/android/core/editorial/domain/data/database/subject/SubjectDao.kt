/*
 * Data access for the `subjects` table. It offers a bulk load, insert, update and delete by
 * primary key, reads of all rows or only selected rows, and a Flow that emits again whenever the
 * table changes.
 */
package dk.tv2.android.core.editorial.domain.data.database.subject

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface SubjectDao {

    /**
     * A duplicate `subject_id` replaces the stored row, so its `is_selected` value comes from the
     * incoming entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSubjects(subjects: List<SubjectEntity>)

    @Insert
    suspend fun insertSubject(subject: SubjectEntity)

    @Update
    suspend fun updateSubject(subject: SubjectEntity)

    @Delete
    suspend fun deleteSubject(subject: SubjectEntity)

    @Query("SELECT * FROM subjects")
    suspend fun getAllSubjects(): List<SubjectEntity>

    @Query("SELECT * FROM subjects")
    fun observeAllSubjects(): Flow<List<SubjectEntity>>

    @Query("SELECT * FROM subjects WHERE is_selected = 1")
    suspend fun getSelectedSubjects(): List<SubjectEntity>
}
