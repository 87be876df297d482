/*
 * Lists teaser cell types that Gson reads from JSON by matching the exact, case-sensitive
 * @SerializedName strings. Each constant's value repeats that same string, which starts uppercase
 * except for ovp.
 */
package dk.tv2.android.core.domain.entity.teaser

import com.google.gson.annotations.SerializedName

enum class TeaserCellType(val value: String) {
    @SerializedName("Big") BIG("Big"),
    @SerializedName("BigBigImage") BIG_BIG_IMAGE("BigBigImage"),
    @SerializedName("NoImage") NO_IMAGE("NoImage"),
    @SerializedName("ListItem") LIST_ITEM("ListItem"),
    @SerializedName("Small") SMALL("Small"),
    @SerializedName("SmallWithTime") SMALL_WITH_TIME("SmallWithTime"),
    @SerializedName("ImageTeaserSmall") IMAGE_TEASER_SMALL("ImageTeaserSmall"),
    @SerializedName("ImageTeaserBig") IMAGE_TEASER_BIG("ImageTeaserBig"),
    @SerializedName("ovp") OVP("ovp"),
    @SerializedName("Message") MESSAGE("Message"),
    @SerializedName("Unknown")UNKNOWN("Unknown")
}
