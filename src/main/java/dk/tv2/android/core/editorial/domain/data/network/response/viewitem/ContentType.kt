/*
 * Lists the editorial content types, each of which Gson reads from its lowercase JSON name.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName

/**
 * The value field repeats each serialized name, so code can get the wire string without reading
 * the annotation.
 */
enum class ContentType(val value: String) {
    @SerializedName("article")
    ARTICLE("article"),
    @SerializedName("opinion")
    OPINION("opinion"),
    @SerializedName("gallery")
    GALLERY("gallery"),
    @SerializedName("video")
    VIDEO("video"),
    @SerializedName("chromeless")
    CHROMELESS("chromeless"),
    @SerializedName("liveblog")
    LIVEBLOG("liveblog"),
    @SerializedName("external")
    EXTERNAL("external"),
    @SerializedName("special")
    SPECIAL("special"),
    @SerializedName("reel")
    REEL("reel"),
}
