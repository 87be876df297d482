/*
 * Maps the onboarding radar route to its screen composable, passing the navigator and a recipient
 * for locations chosen in search.
 */
package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import dk.tv2.vejr.core.response.LocationItem

object OnboardingRadarScreenDestination: DirectionDestination {
    override val baseRoute: String = "onboarding_radar_screen"

    operator fun invoke(): com.ramcosta.composedestinations.spec.Direction = this

    /**
     * The route equals the base route because no navigation arguments are appended to it.
     */
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        dk.tv2.vejr.onboarding.radar.OnboardingRadarScreen(destinationsNavigator
        , resultRecipient<LocationSearchScreenDestination,LocationItem>())
    }
}
