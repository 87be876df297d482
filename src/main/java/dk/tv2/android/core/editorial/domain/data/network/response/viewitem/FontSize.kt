/*
 * Font sizes that Gson reads from lower-case JSON names, from xxsmall up to xxxlarge.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName

/**
 * value holds the same string as the serialized name, so code can get the JSON spelling back
 * without Gson.
 */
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
