/*
 * Maps the onboarding location route to its screen composable, passing the navigator and a
 * recipient for a location picked on the search screen.
 */
package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import dk.tv2.vejr.core.response.LocationItem

object OnboardingLocationScreenDestination: DirectionDestination {
    override val baseRoute: String = "onboarding_location_screen"

    operator fun invoke(): com.ramcosta.composedestinations.spec.Direction = this

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The recipient is typed to LocationItem results sent back by the location search
        // destination.
        dk.tv2.vejr.onboarding.location.OnboardingLocationScreen(destinationsNavigator
        , resultRecipient<LocationSearchScreenDestination,LocationItem>())
    }
}
