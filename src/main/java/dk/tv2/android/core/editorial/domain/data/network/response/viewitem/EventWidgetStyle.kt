/*
 * Event widget style that Gson reads from the JSON strings "default" or "compact".
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName

enum class EventWidgetStyle {
    @SerializedName("default")
    DEFAULT,

    @SerializedName("compact")
    COMPACT,
}
