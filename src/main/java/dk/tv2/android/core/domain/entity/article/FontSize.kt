/*
 * Lists eight font sizes; Gson maps each matching JSON string to a constant through its
 * SerializedName, and value repeats that same string for use outside Gson.
 */
package dk.tv2.android.core.domain.entity.article

import com.google.gson.annotations.SerializedName

enum class FontSize(val value: String) {
    @SerializedName("xxsmall")
    XXSMALL("xxsmall"),
    @SerializedName("xsmall")
    XSMALL("xsmall"),
    @SerializedName("small")
    SMALL("small"),
    @SerializedName("medium")
    MEDIUM("medium"),
    @SerializedName("large")
    LARGE("large"),
    @SerializedName("xlarge")
    XLARGE("xlarge"),
    @SerializedName("xxlarge")
    XXLARGE("xxlarge"),
    @SerializedName("xxxlarge")
    XXXLARGE("xxxlarge")
}
