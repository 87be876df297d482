/*
 * Describes one row of the `regions` table, keyed by `region_id`. Its selection flag is stored as
 * an integer column that defaults to 0, and rows can be serialized.
 */
package dk.tv2.android.core.editorial.domain.data.database.region

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "regions")
data class RegionEntity(
    @PrimaryKey @ColumnInfo(name = "region_id") val id: String,
    val title: String,
    @ColumnInfo(name = "is_selected", defaultValue = "0") val isSelected: Boolean = false,
) : Serializable
