/*
 * Feature flag row whose only column, its name, is also the primary key.
 */
package dk.tv2.android.core.domain.data.database.featureflag

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "feature_flag")
data class FeatureFlagEntity(@PrimaryKey val name: String = "") : Serializable
