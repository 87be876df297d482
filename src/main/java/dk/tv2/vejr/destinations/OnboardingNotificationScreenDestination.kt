/*
 * Maps the onboarding notification route to its screen composable, which gets only the navigator
 * and expects no returned results.
 */
package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope

object OnboardingNotificationScreenDestination: DirectionDestination {
    override val baseRoute: String = "onboarding_notification_screen"

    /**
     * Calling the object with no arguments yields itself as the Direction to navigate to.
     */
    operator fun invoke(): com.ramcosta.composedestinations.spec.Direction = this

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        dk.tv2.vejr.onboarding.notification.OnboardingNotificationScreen(destinationsNavigator
        )
    }
}
