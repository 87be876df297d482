/*
 * Byline alignment, mapped from the JSON values left and center.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName

enum class BylineAlignment {
    @SerializedName("left") LEFT,
    @SerializedName("center") CENTER
}
