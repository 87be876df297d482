/*
 * Holds a Chartbeat view ID and title and converts them to ChartbeatData.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName
import dk.tv2.android.core.analytics.util.data.ChartbeatData

/**
 * The view ID is read from the viewID, viewId or viewid key.
 */
data class Chartbeat(
    @SerializedName(value = "viewID", alternate = ["viewId", "viewid"]) val viewid: String = "",
    val title: String = ""
) {
    companion object {
        /**
         * Builds a new ChartbeatData on each access, copying viewid into viewId.
         */
        val Chartbeat.chartbeatData: ChartbeatData
            get() = ChartbeatData(
                title = this.title,
                viewId = this.viewid
            )
    }
}
