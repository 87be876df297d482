/*
 * Byline layout variant, mapped from the JSON values simple and complex.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName

enum class BylineLayout {
    @SerializedName("simple") SIMPLE,
    @SerializedName("complex") COMPLEX
}
