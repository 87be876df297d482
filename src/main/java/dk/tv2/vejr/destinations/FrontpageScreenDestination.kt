/*
 * Registers the front page screen as an argument-free destination. invoke() returns the object
 * itself as the Direction to navigate to, and Content() passes the scope's navigator to
 * FrontpageScreen.
 */
package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.frontpage.ui.FrontpageScreen

object FrontpageScreenDestination : DirectionDestination {
    override val baseRoute: String = "frontpage_screen"

    override val route: String = baseRoute

    public operator fun invoke(): Direction = this

    @Composable()
    override fun DestinationScope<Unit>.Content() {
        FrontpageScreen(
                navigator = destinationsNavigator,
        )
    }
}
