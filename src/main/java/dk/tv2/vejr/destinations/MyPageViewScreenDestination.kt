/*
 * Registers my page as a navigation destination whose route equals its base route and whose
 * arguments are Unit, and renders it with the scope's navigator.
 */
package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.mypage.MyPageViewScreen

object MyPageViewScreenDestination : DirectionDestination {
    override val baseRoute: String = "my_page_view_screen"

    override val route: String = baseRoute

    /**
     * Returns the object itself as the navigation target.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        MyPageViewScreen(navigator = destinationsNavigator)
    }

}
