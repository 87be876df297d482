/*
 * Section statistics data; Gson accepts three key spellings for viewId.
 */
package dk.tv2.android.core.domain.data.network.response.section

import com.google.gson.annotations.SerializedName

data class ChartbeatSectionResponse(
    @SerializedName(value = "viewID", alternate = ["viewId", "viewid"])
    var viewId: String? = "",
    var title: String? = null
) {
    companion object {
        /**
         * Both fields are empty, unlike the default null title.
         */
        val EMPTY = ChartbeatSectionResponse("", "")
    }
}
