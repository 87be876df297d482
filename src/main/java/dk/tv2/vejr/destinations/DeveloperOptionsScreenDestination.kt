/*
 * Registers the developer options screen as a navigation destination whose route is its fixed base
 * route and whose arguments are Unit, and renders it with the scope's navigator.
 */
package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.mypage.develop.DeveloperOptionsScreen

object DeveloperOptionsScreenDestination: DirectionDestination {
    override val baseRoute: String = "developer_options_screen"

    override val route: String = baseRoute

    /**
     * Calling the object returns the object itself as the Direction to navigate to.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        DeveloperOptionsScreen(navigator = destinationsNavigator)
    }
}
