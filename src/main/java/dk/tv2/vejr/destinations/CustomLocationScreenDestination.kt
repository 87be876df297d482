/*
 * Registers the custom location screen as an argument-free destination and wires it to two result
 * channels. One carries an Address from the map search screen and the other an AddressSearchResult
 * from the address search screen. Both recipients are taken from the same cast scope before the
 * screen is composed.
 */
package dk.tv2.vejr.destinations

import android.location.Address
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.core.response.AddressSearchResult
import dk.tv2.vejr.locations.customlocation.CustomLocationScreen
import androidx.compose.runtime.Composable

object CustomLocationScreenDestination : DirectionDestination {
    override val baseRoute: String = "custom_location_screen"

    override val route: String = baseRoute

    public operator fun invoke(): Direction = this

    @Composable()
    override fun DestinationScope<Unit>.Content() {
        val destinationsNavigator = this.destinationsNavigator
        val dependenciesContainerBuilder = this as DestinationScopeWithNoDependencies<Unit>
        // Each recipient is keyed by its source destination, so results from
        // MapSearchScreenDestination and AddressSearchScreenDestination reach separate handlers.
        val resultRecipient =
                dependenciesContainerBuilder.run {
                    resultRecipient<MapSearchScreenDestination, Address>()
                }
        val resultRecipient2 =
                dependenciesContainerBuilder.run {
                    resultRecipient<AddressSearchScreenDestination, AddressSearchResult>()
                }
        CustomLocationScreen(
                navigator = destinationsNavigator,
                onAddressResult = resultRecipient,
                addressSearchResult = resultRecipient2,
        )
    }
}
