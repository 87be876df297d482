/*
 * Lists the content kinds an article can have. Gson reads each SerializedName string into its
 * constant, and value keeps that same string for code that needs it outside Gson.
 */
package dk.tv2.android.core.domain.entity.article

import com.google.gson.annotations.SerializedName

enum class ContentType(val value: String) {
    @SerializedName("article") ARTICLE("article"),
    @SerializedName("opinion") OPINION("opinion"),
    @SerializedName("gallery") GALLERY("gallery"),
    @SerializedName("video") VIDEO("video"),
    @SerializedName("chromeless") CHROMELESS("chromeless"),
    @SerializedName("liveblog") LIVEBLOG("liveblog"),
    @SerializedName("external") EXTERNAL("external"),
    @SerializedName("special") SPECIAL("special"),
    @SerializedName("reel") REEL("reel"),
    @SerializedName("releasenote") RELEASENOTE("releasenote")
}
