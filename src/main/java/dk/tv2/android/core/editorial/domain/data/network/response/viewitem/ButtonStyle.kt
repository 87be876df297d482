/*
 * Button visual styles, read from lowercase JSON strings through Gson names.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName

enum class ButtonStyle {
    @SerializedName("primary")
    PRIMARY,
    @SerializedName("secondary")
    SECONDARY,
    @SerializedName("tertiary")
    TERTIARY
}
