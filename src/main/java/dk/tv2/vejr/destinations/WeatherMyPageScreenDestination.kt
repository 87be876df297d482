/*
 * Registers the my-page weather screen as a destination with a fixed route and no arguments,
 * showing WeatherMyPageScreen with this destination's navigator.
 */
package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.mypage.WeatherMyPageScreen

object WeatherMyPageScreenDestination : DirectionDestination {
    override val baseRoute = "weather_my_page_screen"
    override val route = baseRoute

    /**
     * With no arguments to fill in, the object itself serves as the Direction.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        WeatherMyPageScreen(
            navigator = destinationsNavigator,
        )
    }
}
