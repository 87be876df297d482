/*
 * Each constant binds one tab to one app and carries its resources, and the companion turns
 * constants into CoreBottomNavigationItem values. Declaration order is tab order. The view model
 * selects the first tab of its app at start, so moving a constant changes both the bar and its
 * starting tab.
 */
package dk.tv2.android.core.ui.bottomnavigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.ui.R

/**
 * The tabs of the bottom bar, each with its title and icons, and the app whose bar shows it.
 */
enum class CoreBottomNavigationType(
    val appIdentifier: AppIdentifier,
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    @DrawableRes val activeIconResId: Int? = null,
) {
    NEWS_HOME(
        appIdentifier = AppIdentifier.NEWS,
        titleResId = R.string.bottom_navigation_title_news_home,
        iconResId = R.drawable.ic_news_home,
        activeIconResId = R.drawable.ic_news_home_active
    ),
    /**
     * This tab has no active icon, so its activeIconResId stays null.
     */
    NEWS_VIDEO(
        appIdentifier = AppIdentifier.NEWS,
        titleResId = R.string.bottom_navigation_title_news_video,
        iconResId = R.drawable.ic_news_video
    ),
    WEATHER_HOME(
        appIdentifier = AppIdentifier.WEATHER,
        titleResId = R.string.bottom_navigation_title_weather_home,
        iconResId = R.drawable.ic_weather_home,
        activeIconResId = R.drawable.ic_weather_home_active
    ),
    WEATHER_RADAR(
        appIdentifier = AppIdentifier.WEATHER,
        titleResId = R.string.bottom_navigation_title_weather_radar,
        iconResId = R.drawable.ic_weather_radar,
        activeIconResId = R.drawable.ic_weather_radar_active
    ),
    WEATHER_NEWS(
        appIdentifier = AppIdentifier.WEATHER,
        titleResId = R.string.bottom_navigation_title_weather_news,
        iconResId = R.drawable.ic_weather_news,
        activeIconResId = R.drawable.ic_weather_news_active
    ),
    WEATHER_MY_PAGE(
        appIdentifier = AppIdentifier.WEATHER,
        titleResId = R.string.bottom_navigation_title_weather_my_page,
        iconResId = R.drawable.ic_weather_my_page,
        activeIconResId = R.drawable.ic_weather_my_page_active
    );

    /**
     * getItems keeps declaration order. WEATHER gives WEATHER_HOME, WEATHER_RADAR, WEATHER_NEWS
     * and WEATHER_MY_PAGE, NEWS gives two tabs, and an app with no constants, such as SPORT, gives
     * an empty list.
     */
    companion object {
        /**
         * Copies the type's resource ids onto the item and keeps the type itself for matching.
         */
        fun getItem(type: CoreBottomNavigationType) = CoreBottomNavigationItem(
            type = type,
            titleResId = type.titleResId,
            iconResId = type.iconResId,
            activeIconResId = type.activeIconResId
        )

        /**
         * The items of one app's bar, in the order they are drawn.
         */
        fun getItems(appIdentifier: AppIdentifier) =
            entries.filter { it.appIdentifier == appIdentifier }.map { getItem(it) }
    }
}
