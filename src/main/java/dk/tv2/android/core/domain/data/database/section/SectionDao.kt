/*
 * Room access to the section table. It offers a Flow of all sections that emits again after each
 * change, one-shot reads of all, one or the selected sections, and writes that replace, update or
 * delete rows.
 */
package dk.tv2.android.core.domain.data.database.section

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import dk.tv2.android.core.domain.entity.section.appservice.Section
import kotlinx.coroutines.flow.Flow

@Dao
interface SectionDao {

    @Query("SELECT * FROM section")
    fun observeOnAllSections(): Flow<List<Section>>

    @Query("SELECT * FROM section")
    suspend fun getAllSections(): List<Section>

    /**
     * Null when no section has that id.
     */
    @Query("SELECT * FROM section WHERE id = :id")
    suspend fun getSectionFromId(id: String): Section?

    @Query("SELECT * FROM section WHERE isSelected = 1")
    suspend fun getSelectedSections(): List<Section>

    /**
     * One statement sets isSelected to 1 on every row whose is_home_section is 0. Other rows keep
     * their value, and nothing is ever cleared here.
     */
    @Query("UPDATE section SET isSelected = 1 WHERE is_home_section = 0")
    suspend fun setAllSectionSelected()

    /**
     * A section whose key is already stored is replaced whole, so its stored isSelected is
     * overwritten by the incoming value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSections(sections: List<Section>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSection(section: Section)

    @Update
    suspend fun updateSection(section: Section)

    @Delete
    suspend fun deleteSection(section: Section)
}
