package dk.tv2.android.core.ui.toolbars

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import dk.tv2.android.core.ui.R
import kotlinx.collections.immutable.persistentListOf

// Sample bottom navigation bars for the news, sport and weather apps.
object `ComposableSingletons$BottomNavigationBarKt` {

    /**
     * News bar sample. The last item is a copy of the GEMT item with a badge, and GEMT is also the
     * navigate source, so the badged item is the one treated as the source.
     */
    internal val lambda_1: @Composable () -> Unit = {
        BottomNavigationBar(
            items = persistentListOf(
                BottomNavigationType.getItem(BottomNavigationType.NEWS_HOME),
                BottomNavigationType.getItem(BottomNavigationType.NEWS_SECTIONS),
                BottomNavigationType.getItem(BottomNavigationType.NEWS_PODCAST),
                BottomNavigationType.getItem(BottomNavigationType.GEMT).copy(
                    badgeText = "420"
                ),
            ),
            onNavigate = {},
            onNavigateSource = BottomNavigationType.GEMT,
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
     * selectedColor with primary_blue.
     */
    internal val lambda_3: @Composable () -> Unit = {
        BottomNavigationBar(
            items = persistentListOf(
                BottomNavigationType.getItem(BottomNavigationType.SPORT_HOME),
                BottomNavigationType.getItem(BottomNavigationType.SPORT_RESULTS),
                BottomNavigationType.getItem(BottomNavigationType.SPORT_SECTIONS),
                BottomNavigationType.getItem(BottomNavigationType.GEMT).copy(
                    badgeText = "69"
                ),
            ),
            onNavigate = {},
            onNavigateSource = BottomNavigationType.GEMT,
            selectedColor = colorResource(id = R.color.primary_blue)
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
     * Weather bar sample. Here the badged item and the navigate source are both WEATHER_MY_PAGE,
     * and selectedColor is primary_green.
     */
    internal val lambda_5: @Composable () -> Unit = {
        BottomNavigationBar(
            items = persistentListOf(
                BottomNavigationType.getItem(BottomNavigationType.WEATHER_HOME),
                BottomNavigationType.getItem(BottomNavigationType.WEATHER_RADAR),
                BottomNavigationType.getItem(BottomNavigationType.WEATHER_NEWS),
                BottomNavigationType.getItem(BottomNavigationType.WEATHER_MY_PAGE).copy(
                    badgeText = "5"
                ),
            ),
            onNavigate = {},
            onNavigateSource = BottomNavigationType.WEATHER_MY_PAGE,
            selectedColor = colorResource(id = R.color.primary_green)
        )
    }

    internal val lambda_6: @Composable () -> Unit = {
        Surface(
            content = lambda_5,
        )
    }
}
