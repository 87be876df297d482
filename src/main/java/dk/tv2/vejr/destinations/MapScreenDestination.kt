package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.map.MapScreen

/**
 * Navigation Destination for the [MapScreen] Screen.
 *
 * @see [MapScreen] for the Screen itself.
 */
object MapScreenDestination : DirectionDestination {

    /**
     * Operator used to get a Default (without arguments) [Direction]
     * to the [MapScreenDestination] destination.
     */
    operator fun invoke(
    ): Direction {
        // The destination has no arguments, so the object itself is the full route and serves as
        // its own [Direction].
        return this
    }

    override val baseRoute: String = "map_screen"

    /**
     * With no arguments, the route is exactly the base route and carries no placeholders.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        MapScreen(
            navigator = destinationsNavigator,
        )
    }
}
