/*
 * Gson-mapped tracking data that accepts the view id under three spellings of its JSON key.
 */
package dk.tv2.android.core.domain.entity.article

import com.google.gson.annotations.SerializedName

data class Chartbeat(
    @SerializedName(value = "viewID", alternate = ["viewId", "viewid"])
    val viewid: String = "",
    val title: String = ""
)
