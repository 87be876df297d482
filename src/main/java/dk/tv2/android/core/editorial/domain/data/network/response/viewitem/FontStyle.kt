/*
 * Font styles that Gson reads from JSON family names, each holding a value string for use in code.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName

/**
 * value is not the serialized name: the letter after the hyphen is lower case in value but upper
 * case in the JSON name, so do not use value to write JSON that Gson reads back.
 */
enum class FontStyle(val value: String) {
    @SerializedName("TV2-Regular")
    REGULAR("TV2-regular"),

    @SerializedName("TV2-Bold")
    BOLD("TV2-bold"),

    @SerializedName("TV2-Black")
    BLACK("TV2-black"),

    @SerializedName("TV2-RegularItalic")
    ITALIC_REGULAR("TV2-regularItalic"),

    @SerializedName("TV2-BoldItalic")
    ITALIC_BOLD("TV2-boldItalic"),

    @SerializedName("TV2-BlackItalic")
    ITALIC_BLACK("TV2-blackItalic"),

    @SerializedName("TV2-LightItalic")
    ITALIC_LIGHT("TV2-lightItalic"),

    @SerializedName("TV2-Light")
    LIGHT("TV2-light"),

    @SerializedName("TV2-Medium")
    MEDIUM("TV2-medium")
}
