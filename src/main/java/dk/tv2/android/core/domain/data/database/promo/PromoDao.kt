/*
 * Room access for shown promos keyed by referenceId. Both insert methods replace a row with the
 * same key, so saving an id twice keeps one row.
 */
package dk.tv2.android.core.domain.data.database.promo

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PromoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(promoId : ShownPromo)

    /**
     * Returns null when no row has that referenceId.
     */
    @Query("SELECT * FROM shownpromo WHERE referenceId = :promoId")
    suspend fun getPromo(promoId : String) : ShownPromo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun InsertAll(promos : List<ShownPromo>)

    @Delete
    suspend fun deletePromo(promo : ShownPromo)
}
