/*
 * Lists teaser text colours, and Gson maps each constant to a JSON name.
 */
package dk.tv2.android.core.domain.entity.teaser

import com.google.gson.annotations.SerializedName

enum class TeaserTextColor(val value: String) {
    @SerializedName("white")
    WHITE("white"),
    
    @SerializedName("darkgray")
    DARK_GRAY("white")
}
