/*
 * Describes the dialog for choosing the hour of the morning notification. invoke writes the
 * current hour into the path as morning_notification_time_picker_dialog/<hour>, and argsFrom reads
 * it back as an Int from a Bundle or a SavedStateHandle. Content opens the dialog at that hour
 * with a result navigator typed to Int.
 */
package dk.tv2.vejr.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.mypage.notifications.MorningNotificationTimePickerDialog

/**
 * Navigation Destination for the [MorningNotificationTimePickerDialog] dialog; the picked hour
 * goes back to the caller through the result navigator.
 */
object MorningNotificationTimePickerDialogDestination :
    TypedDestination<MorningNotificationTimePickerDialogDestination.NavArgs> {

    /**
     * This is the hour shown when the dialog opens. No range is checked here, so any Int the
     * caller passes reaches the dialog unchanged.
     */
    data class NavArgs(
        val hour: Int
    )

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.hour)

    operator fun invoke(
        hour: Int
    ): Direction = Direction("$baseRoute/${DestinationsIntNavType.serializeValue(hour)}")

    override val baseRoute: String = "morning_notification_time_picker_dialog"

    override val route: String = "$baseRoute/{hour}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("hour") { type = DestinationsIntNavType })

    /**
     * The Dialog style has the navigation host draw the content in a dialog window over the
     * current screen instead of replacing that screen.
     */
    override val style: DestinationStyle = DestinationStyle.Dialog

    /**
     * An Int has no sensible default here, so a missing hour throws rather than opening the dialog
     * at an arbitrary time.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        hour = DestinationsIntNavType.safeGet(bundle, "hour")
            ?: throw RuntimeException("'hour' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        hour = DestinationsIntNavType.get(savedStateHandle, "hour")
            ?: throw RuntimeException("'hour' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        MorningNotificationTimePickerDialog(
            hour = navArgs.hour,
            resultNavigator = resultBackNavigator<Int>()
        )
    }
}
