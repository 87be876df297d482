/*
 * Lists the cell-type hints held in Teaser.cellType. Gson maps JSON strings to constants by exact
 * match on the @SerializedName names, which are camelCase or all lowercase. Each constant also
 * keeps a string in value. Teaser parcels a hint by its constant name and restores it with
 * valueOf, so a parcel round trip depends on constant names and not on value or the serialized
 * names.
 */
package dk.tv2.android.core.domain.entity.teaser

import com.google.gson.annotations.SerializedName

@Suppress("unused")
enum class TeaserCellTypeHint(val value: String) {
    @SerializedName("big") BIG("big"),
    @SerializedName("noImage") NO_IMAGE("noImage"),
    @SerializedName("listItem") LIST_ITEM("listItem"),
    @SerializedName("small") SMALL("small"),
    @SerializedName("imageTeaserSmall") IMAGE_TEASER_SMALL("imageTeaserSmall"),
    @SerializedName("imageTeaserBig") IMAGE_TEASER_BIG("imageTeaserBig"),
    @SerializedName("bigBigImage") BIG_BIG_IMAGE("bigBigImage"),
    @SerializedName("promo") PROMO("promo"),
    @SerializedName("sectionTitle") SECTION_TITLE("sectionTitle"),
    @SerializedName("smallAd") SMALL_AD("smallAd"),
    @SerializedName("bigAd") BIG_AD("bigAd"),
    @SerializedName("live") LIVE("live"),
    @SerializedName("message") MESSAGE("message"),
    @SerializedName("versus") VERSUS("versus"),
    /**
     * These names are all lowercase, so JSON such as "tvListing" or "serviceMessage" would not
     * match them.
     */
    @SerializedName("tvlisting") TV_LISTING("tvlisting"),
    @SerializedName("link") LINK("link"),
    @SerializedName("header") HEADER("header"),
    @SerializedName("topHeader") TOP_HEADER("topHeader"),
    @SerializedName("tournamentHeader") TOURNAMENT_HEADER("tournamentHeader"),
    @SerializedName("shortcut") SHORTCUT("shortcut"),
    @SerializedName("servicemessage") SERVICE_MESSAGE("servicemessage"),
    @SerializedName("loopVideo") LOOP_VIDEO("loopVideo"),
    @SerializedName("liveVideo") LIVE_VIDEO("liveVideo"),
    @SerializedName("unknown") UNKNOWN("unknown"),
    @SerializedName("weatherWarning") WEATHER_WARNING("weatherWarning"),
    @SerializedName("weatherNow") WEATHER_NOW("weatherWarning"),
    @SerializedName("weatherPeriod") WEATHER_PERIOD("weatherPeriod"),
    @SerializedName("weatherNews") WEATHER_NEWS("weatherNews"),
    @SerializedName("weatherVideo") WEATHER_VIDEO("weatherVideo"),
    @SerializedName("weatherDay") WEATHER_DAY("weatherDay"),
    @SerializedName("weatherAttribution") WEATHER_ATTRIBUTION("weatherAttribution"),
    @SerializedName("radioPromo") RADIO_PROMO("radioPromo")
}
