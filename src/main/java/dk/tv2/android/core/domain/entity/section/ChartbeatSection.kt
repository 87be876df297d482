/*
 * Holds a view id and title that Gson reads from JSON, accepting three spellings of the view id
 * key.
 */
package dk.tv2.android.core.domain.entity.section

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChartbeatSection(
    @SerializedName(
        value = "viewID",
        alternate = ["viewId", "viewid"]
    ) var viewId: String,
    val title: String
) : Serializable {

    companion object {
        val EMPTY: ChartbeatSection = ChartbeatSection("", "")
    }
}
