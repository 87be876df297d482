package dk.tv2.vejr.destinations

import android.location.Address
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.locations.mapsearch.MapSearchScreen

/**
 * Navigation Destination for the [MapSearchScreen] Screen.
 *
 * @see [MapSearchScreen] for the Screen itself.
 */
object MapSearchScreenDestination : DirectionDestination {

    /**
     * Operator used to get a Default (without arguments) [Direction]
     * to the [MapSearchScreenDestination] destination.
     */
    operator fun invoke(
    ): Direction {
        // No arguments exist, so the object itself is returned as the [Direction].
        return this
    }

    override val baseRoute: String = "map_search_screen"

    /**
     * The route has no placeholders because this screen takes no arguments.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The screen hands back the chosen [Address] to the previous destination through the
        // result navigator.
        MapSearchScreen(
            navigator = destinationsNavigator,
            resultNavigator = resultBackNavigator<Address>(),
        )
    }
}
