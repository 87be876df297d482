/*
 * Maps the type strings of feed items to enum entries, and each entry to the class its item is
 * parsed into. A caller looks up a raw string with getByType and then calls getClassType on the
 * result. A null or unknown string gives null, so no class is chosen. Several strings can share
 * one target class.
 */
package dk.tv2.android.core.domain.entity

import dk.tv2.android.core.domain.data.network.response.teaser.BroadcastScheduleTeaserResponse
import dk.tv2.android.core.domain.data.network.response.teaser.TeaserResponse
import dk.tv2.android.core.domain.data.network.response.teaser.TeaserServiceMessageResponse
import dk.tv2.android.core.domain.data.network.response.teaser.TeaserShortcutResponse
import dk.tv2.android.core.domain.data.network.response.teaser.TourRadioResponse
import dk.tv2.android.core.domain.data.network.response.teaser.versus.VersusTeaserResponse
import dk.tv2.android.core.domain.entity.teaser.AdTeaser
import dk.tv2.android.core.domain.entity.teaser.Divider
import dk.tv2.android.core.domain.entity.teaser.HeaderTeaser
import dk.tv2.android.core.domain.entity.teaser.LinkTeaser
import dk.tv2.android.core.domain.entity.teaser.LiveTeaser
import dk.tv2.android.core.domain.entity.teaser.PromoTeaser
import dk.tv2.android.core.domain.entity.teaser.SectionBreakingTitleTeaser
import dk.tv2.android.core.domain.entity.teaser.SectionTitleTeaser
import dk.tv2.android.core.domain.entity.weather.WeatherDay
import dk.tv2.android.core.domain.entity.weather.WeatherHeader
import dk.tv2.android.core.domain.entity.weather.WeatherNewsCarousel
import dk.tv2.android.core.domain.entity.weather.WeatherNow
import dk.tv2.android.core.domain.entity.weather.WeatherTimeRange
import java.util.Locale

enum class ReferenceType(val type: String) {
    /**
     * Each type string must stay unique when case is ignored, because getByType returns the first
     * entry that matches without regard to case.
     */
    AD("ad"),
    BIG_AD("bigAd"),
    PROMO("promo"),
    TOUR_RADIO_PROMO("radioPromo"),
    SEPARATOR("separator"),
    SECTION_TITLE("sectionTitle"),
    DECK_TITLE("deckTitle"),
    LIVE("live"),
    SHORTCUT("shortcut"),
    SERVICE_MESSAGE("serviceMessage"),
    ARTICLE("article"),
    EPISODE("episode"),
    OPINION("opinion"),
    LIST_ITEM("listItem"),
    SERIES("series"),
    LIVE_BLOG("liveblog"),
    GALLERY("gallery"),
    FULL_PAGE("full-page"),
    VIDEO("video"),
    STATION("station"),
    TEASER("teaser"),
    EXTERNAL_LINK("external-link"),
    PRIO_CUSTOM_TEASER("prioCustomTeaser"),
    VERSUS("versus"),
    TVLISTING("tvlisting"),
    TEASER_HEADER("teaserHeader"),
    TEASER_LINK("teaserLink"),
    WEATHER_NOW("weatherNow"),
    WEATHER_HOUR_PERIOD("weatherHourPeriod"),
    NEWS_ITEMS("newsItems"),
    WEATHER_DAY_INSTANCE("weatherDayInstance"),
    WEATHER_TEXT("weatherText");

    companion object {
        /**
         * Cached once, because values() builds a new array on each call.
         */
        private val types = values()

        /**
         * Scans all entries in declaration order and returns the first match, or null for null or
         * unknown input. For example, "bigad" gives BIG_AD and "foo" gives null.
         */
        fun getByType(type: String?): ReferenceType? {
            for (t in types) {
                // Case-insensitive match, e.g. "LiveBlog" finds LIVE_BLOG. Both sides are lowercased
                // with the root locale, so the match does not depend on the device locale.
                if (t.type.lowercase(Locale.ROOT) == type?.lowercase(Locale.ROOT)) {
                    return t
                }
            }
            return null
        }
    }

    fun getClassType(): Class<*> {
        // The when has no else branch and covers every entry, so adding an entry without a branch
        // fails to compile.
        return when (this) {
            // Both ad sizes are parsed into the same class.
            AD, BIG_AD -> AdTeaser::class.java
            PROMO -> PromoTeaser::class.java
            // The targets mix classes from the network response package and the entity package.
            TOUR_RADIO_PROMO -> TourRadioResponse::class.java
            SEPARATOR -> Divider::class.java
            SECTION_TITLE -> SectionTitleTeaser::class.java
            DECK_TITLE -> SectionBreakingTitleTeaser::class.java
            LIVE -> LiveTeaser::class.java
            SHORTCUT -> TeaserShortcutResponse::class.java
            SERVICE_MESSAGE -> TeaserServiceMessageResponse::class.java
            // Thirteen content kinds all share the generic teaser response class.
            ARTICLE, EPISODE, OPINION, LIST_ITEM, SERIES, LIVE_BLOG, GALLERY, FULL_PAGE, VIDEO, STATION, TEASER, EXTERNAL_LINK, PRIO_CUSTOM_TEASER -> TeaserResponse::class.java
            VERSUS -> VersusTeaserResponse::class.java
            TVLISTING -> BroadcastScheduleTeaserResponse::class.java
            TEASER_HEADER -> HeaderTeaser::class.java
            TEASER_LINK -> LinkTeaser::class.java
            WEATHER_NOW -> WeatherNow::class.java
            WEATHER_HOUR_PERIOD -> WeatherTimeRange::class.java
            WEATHER_TEXT -> WeatherHeader::class.java
            WEATHER_DAY_INSTANCE -> WeatherDay::class.java
            NEWS_ITEMS -> WeatherNewsCarousel::class.java
        }
    }
}
