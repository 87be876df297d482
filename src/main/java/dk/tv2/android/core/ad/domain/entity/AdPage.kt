/*
 * Maps each ad page to its definition page name; TeaserList matches list, WeatherFrontpage matches
 * forecast.
 */
package dk.tv2.android.core.ad.domain.entity

/**
 * The page an ad is shown on; value is the page name the ad definitions carry.
 */
enum class AdPage(val value: String) {
    Article("article"),
    TeaserList("list"),
    WeatherFrontpage("forecast"),
}
