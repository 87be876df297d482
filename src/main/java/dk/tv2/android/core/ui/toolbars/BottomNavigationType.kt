/*
 * Lists the fixed bottom navigation destinations, each tied to a title string and icon drawables
 * from the core UI resources. The companion's extension property turns a type into a
 * BottomNavigationItem by copying those resources. Callers can then build tab lists from enum
 * values without repeating the resource IDs.
 */
package dk.tv2.android.core.ui.toolbars

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dk.tv2.android.core.ui.R

/**
 * Resource IDs are compile-time constants from R, so every constant holds fixed values.
 * activeIconResId defaults to null for constants that give no active drawable.
 */
enum class BottomNavigationType(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    @DrawableRes val activeIconResId: Int? = null,
) {
    NEWS_HOME(
        titleResId = R.string.bottom_navigation_title_news_home,
        iconResId = R.drawable.ic_news_home,
        activeIconResId = R.drawable.ic_news_home_active
    ),
    NEWS_SECTIONS(
        titleResId = R.string.bottom_navigation_title_news_sections,
        iconResId = R.drawable.ic_news_sections,
        activeIconResId = R.drawable.ic_news_sections_active
    ),
    /**
     * The only constant without an active icon, so its activeIconResId is null and so is the one
     * on the item built from it.
     */
    NEWS_PODCAST(
        titleResId = R.string.bottom_navigation_title_news_podcast,
        iconResId = R.drawable.ic_news_podcast
    ),
    /**
     * Unlike the other constants, the title comes from the bookmarks string and not from a string
     * named after the constant.
     */
    GEMT(
        titleResId = R.string.bottom_navigation_title_news_bookmarks,
        iconResId = R.drawable.ic_news_gemt,
        activeIconResId = R.drawable.ic_news_gemt_active
    ),
    SPORT_HOME(
        titleResId = R.string.bottom_navigation_title_sport_home,
        iconResId = R.drawable.ic_sport_home,
        activeIconResId = R.drawable.ic_sport_home_active
    ),
    SPORT_RESULTS(
        titleResId = R.string.bottom_navigation_title_sport_results,
        iconResId = R.drawable.ic_sport_results,
        activeIconResId = R.drawable.ic_sport_results_active
    ),
    SPORT_SECTIONS(
        titleResId = R.string.bottom_navigation_title_sport_sections,
        iconResId = R.drawable.ic_sport_sections,
        activeIconResId = R.drawable.ic_sport_sections_active
    ),
    WEATHER_HOME(
        titleResId = R.string.bottom_navigation_title_weather_home,
        iconResId = R.drawable.ic_weather_home,
        activeIconResId = R.drawable.ic_weather_home_active
    ),
    WEATHER_RADAR(
        titleResId = R.string.bottom_navigation_title_weather_radar,
        iconResId = R.drawable.ic_weather_radar,
        activeIconResId = R.drawable.ic_weather_radar_active
    ),
    WEATHER_NEWS(
        titleResId = R.string.bottom_navigation_title_weather_news,
        iconResId = R.drawable.ic_weather_news,
        activeIconResId = R.drawable.ic_weather_news_active
    ),
    WEATHER_MY_PAGE(
        titleResId = R.string.bottom_navigation_title_weather_my_page,
        iconResId = R.drawable.ic_weather_my_page,
        activeIconResId = R.drawable.ic_weather_my_page_active
    );

    /**
     * The extension is declared inside the companion, so code outside this enum must import it
     * (BottomNavigationType.Companion.item) to call it.
     */
    companion object {
        /**
         * Each access builds a new item with this constant as its type and its three resource
         * fields copied over; badgeText keeps its null default.
         */
        val BottomNavigationType.item
            get() = BottomNavigationItem(
                this,
                titleResId = titleResId,
                iconResId = iconResId,
                activeIconResId = activeIconResId
            )
    }
}
