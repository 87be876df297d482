/*
 * Room entity recording one dismissed view, with referenceId as the primary key. EMPTY holds the
 * key "-1".
 */
package dk.tv2.android.core.domain.data.database.views

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
class DismissedViews(
    @PrimaryKey val referenceId : String = ""
) : Serializable{
    companion object {
        val EMPTY = DismissedViews("-1")
    }
}
