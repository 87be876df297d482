/*
 * Registers the edit location screen as an argument-free destination whose content passes the
 * scope's navigator, so the screen can move to other destinations.
 */
package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.locations.editlocation.EditLocationScreen

object EditLocationScreenDestination : DirectionDestination {
    override val baseRoute: String = "edit_location_screen"

    /**
     * With no arguments, the full route is just baseRoute.
     */
    override val route: String = baseRoute

    public operator fun invoke(): Direction = this

    @Composable()
    override fun DestinationScope<Unit>.Content() {
        EditLocationScreen(
                navigator = destinationsNavigator,
        )
    }
}
