/*
 * Lists the kinds of link. For each entry, the Gson serialized name and the value string are the
 * same lowercase text, so the two must change together.
 */
package dk.tv2.android.core.domain.entity

import com.google.gson.annotations.SerializedName

enum class LinkType(val value: String) {
    @SerializedName("external") EXTERNAL("external"),
    @SerializedName("deeplink") DEEP_LINK("deeplink"),
    @SerializedName("brightcove") BRIGHTCOVE("brightcove"),
    @SerializedName("ovp") OVP("ovp"),
    @SerializedName("article") ARTICLE("article"),
    @SerializedName("prio") PRIO("prio"),
    @SerializedName("appservice") APPSERVICE("appservice"),
    @SerializedName("decms") DECMS("decms")
}
