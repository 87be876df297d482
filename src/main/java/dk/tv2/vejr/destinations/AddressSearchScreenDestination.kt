/*
 * Registers the address search screen as an argument-free navigation destination. When shown, it
 * gives the screen a navigator that sends an AddressSearchResult back to whichever screen opened
 * it.
 */
package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.core.response.AddressSearchResult
import dk.tv2.vejr.locations.addresssearch.AddressSearchScreen

object AddressSearchScreenDestination : DirectionDestination {
    override val baseRoute: String = "address_search_screen"

    override val route: String = baseRoute

    public operator fun invoke(): Direction = this

    @Composable()
    override fun DestinationScope<Unit>.Content() {
        // The cast is needed because resultBackNavigator is called on the no-dependencies scope,
        // and it throws ClassCastException if the scope is of another kind.
        val dependenciesContainerBuilder = this as DestinationScopeWithNoDependencies<Unit>
        val resultRecipient =
                dependenciesContainerBuilder.resultBackNavigator<AddressSearchResult>()
        AddressSearchScreen(
                resultNavigator = resultRecipient,
        )
    }
}
