/*
 * Registers the notification settings screen as a navigation destination without arguments. Its
 * content passes the navigator and two result recipients to the screen composable.
 */
package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.scope.DestinationScope
import dk.tv2.vejr.core.response.LocationItem

object NotificationSettingsScreenDestination: DirectionDestination {
    override val baseRoute: String = "notification_settings_screen"

    operator fun invoke(): com.ramcosta.composedestinations.spec.Direction = this

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Results come back as a LocationItem from location search and as an Int from the morning
        // time picker dialog.
        dk.tv2.vejr.mypage.notifications.NotificationSettingsScreen(destinationsNavigator
        , resultRecipient<LocationSearchScreenDestination,LocationItem>(), resultRecipient<MorningNotificationTimePickerDialogDestination,Int>())
    }
}
