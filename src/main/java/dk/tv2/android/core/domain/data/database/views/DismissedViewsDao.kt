/*
 * Records dismissed views and reads them all back. Inserting an already stored referenceId
 * replaces that row, so each id is kept once.
 */
package dk.tv2.android.core.domain.data.database.views

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DismissedViewsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(referenceId : DismissedViews)

    @Query("SELECT * FROM dismissedviews")
    suspend fun getDismissedViews() : List<DismissedViews>
}
