/*
 * Room access to the subject table. It offers a Flow of all subjects that emits again after each
 * change, one-shot reads of all or selected subjects (isSelected = 1), and insert, update and
 * delete.
 */
package dk.tv2.android.core.domain.data.database.subject

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import dk.tv2.android.core.domain.entity.subject.Subject
import kotlinx.coroutines.flow.Flow

@Dao
interface SubjectDao {

    @Query("SELECT * FROM subject")
    fun observeOnAllSubjects(): Flow<List<Subject>>

    @Query("SELECT * FROM subject")
    suspend fun getAllSubjects(): List<Subject>

    @Query("SELECT * FROM subject WHERE isSelected = 1")
    suspend fun getSelectedSubjects(): List<Subject>

    /**
     * Clashing rows are replaced whole, so a stored isSelected takes the incoming subject's value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSubjects(subjects: List<Subject>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubject(subject: Subject)

    /**
     * Update and delete find the row by primary key. A missing row is left untouched.
     */
    @Update
    suspend fun updateSubject(subject: Subject)

    @Delete
    suspend fun deleteSubject(subject: Subject)
}
