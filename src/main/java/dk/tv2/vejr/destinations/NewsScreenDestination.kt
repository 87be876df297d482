package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.news.NewsScreen

/**
 * Navigation Destination for the [NewsScreen] Screen.
 *
 * @see [NewsScreen] for the Screen itself.
 */
object NewsScreenDestination : DirectionDestination {

    /**
     * Operator used to get a Default (without arguments) [Direction]
     * to the [NewsScreenDestination] destination.
     */
    operator fun invoke(
    ): Direction {
        // Without arguments the object already is a complete [Direction], so it is returned as is.
        return this
    }

    override val baseRoute: String = "news_screen"

    /**
     * The route equals the base route, since there are no arguments to encode.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        NewsScreen(
            navigator = destinationsNavigator,
        )
    }
}
