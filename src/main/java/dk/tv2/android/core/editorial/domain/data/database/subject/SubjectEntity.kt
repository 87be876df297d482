/*
 * Describes one row of the `subjects` table, keyed by `subject_id`. `is_selected` is stored as an
 * integer that defaults to 0, and rows can be serialized.
 */
package dk.tv2.android.core.editorial.domain.data.database.subject

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "subjects")
data class SubjectEntity(
    @PrimaryKey @ColumnInfo(name = "subject_id") val id: String,
    val name: String,
    @ColumnInfo(name = "is_selected", defaultValue = "0") val isSelected: Boolean = false,
) : Serializable
