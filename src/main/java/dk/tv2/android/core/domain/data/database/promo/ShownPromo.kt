/*
 * Room entity that records one shown promo, with referenceId as the primary key. EMPTY holds the
 * key "-1".
 */
package dk.tv2.android.core.domain.data.database.promo

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
class ShownPromo(
    @PrimaryKey val referenceId : String = ""
) : Serializable{
    companion object {
        val EMPTY = ShownPromo("-1")
    }
}
