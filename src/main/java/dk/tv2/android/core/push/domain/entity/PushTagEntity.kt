/*
 * Room row for one push tag, unique by tag, with its selection flag, and Serializable so it can be
 * written through Java serialization.
 */
package dk.tv2.android.core.push.domain.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "pushTags")
data class PushTagEntity(
    @PrimaryKey
    val tag: String = "",
    val description: String = "",
    val name: String = "",
    val sectionId: String = "",
    val isPrimary: Boolean = false,
    val isSelected: Boolean = false
) : Serializable
