package dk.tv2.android.core.ui.toolbars

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.toolbars.BottomNavigationType.Companion.item
import kotlinx.collections.immutable.persistentListOf

// Sample bottom navigation bars for the news, sport and weather apps.
object `ComposableSingletons$BottomNavigationBarKt` {

    /**
     * News bar sample. The last item is a copy of the GEMT item with a badge, and GEMT is also the
     * current item type, so the badged item is the one shown as selected.
     */
    internal val lambda_1: @Composable () -> Unit = {
        BottomNavigationBar(
            items = persistentListOf(
                BottomNavigationType.NEWS_HOME.item,
                BottomNavigationType.NEWS_SECTIONS.item,
                BottomNavigationType.NEWS_PODCAST.item,
                BottomNavigationType.GEMT.item.copy(
                    badgeText = "420"
                ),
            ),
            onItemClick = {},
            currentItemType = BottomNavigationType.GEMT,
        )
    }

    /**
     * Wraps the news bar in a Surface so it gets a container background and content colour;
     * lambda_1 must be initialised first, which holds because it is declared above.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(
            content = lambda_1,
        )
    }

    /**
     * Sport bar sample. It shares the news bar's GEMT item and badge pattern but overrides
     * activeColor with primary_blue.
     */
    internal val lambda_3: @Composable () -> Unit = {
        BottomNavigationBar(
            items = persistentListOf(
                BottomNavigationType.SPORT_HOME.item,
                BottomNavigationType.SPORT_RESULTS.item,
                BottomNavigationType.SPORT_SECTIONS.item,
                BottomNavigationType.GEMT.item.copy(
                    badgeText = "69"
                ),
            ),
            onItemClick = {},
            currentItemType = BottomNavigationType.GEMT,
            activeColor = colorResource(id = R.color.primary_blue)
        )
    }

    /**
     * Surface wrapper for the sport bar, declared after lambda_3 so it can reference it.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Surface(
            content = lambda_3,
        )
    }

    /**
     * Weather bar sample. Here the badged item and the current item type are both WEATHER_MY_PAGE,
     * and activeColor is primary_green.
     */
    internal val lambda_5: @Composable () -> Unit = {
        BottomNavigationBar(
            items = persistentListOf(
                BottomNavigationType.WEATHER_HOME.item,
                BottomNavigationType.WEATHER_RADAR.item,
                BottomNavigationType.WEATHER_NEWS.item,
                BottomNavigationType.WEATHER_MY_PAGE.item.copy(
                    badgeText = "5"
                ),
            ),
            onItemClick = {},
            currentItemType = BottomNavigationType.WEATHER_MY_PAGE,
            activeColor = colorResource(id = R.color.primary_green)
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        Surface(
            content = lambda_5,
        )
    }
}
