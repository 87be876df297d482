/*
 * Maps the heading-size names the server sends to enum constants; Gson matches on the
 * SerializedName strings, and value holds the same string.
 */
package dk.tv2.android.core.domain.entity.teaser

import com.google.gson.annotations.SerializedName

/**
 * Heading size of a teaser cell as the server names it; an unknown name reads as null, and the
 * mappers fall back to MEDIUM.
 */
enum class TeaserCellHeadingSize(val value: String) {
    @SerializedName("small")
    SMALL("small"),

    @SerializedName("medium")
    MEDIUM("medium"),

    @SerializedName("large")
    LARGE("large")
}
