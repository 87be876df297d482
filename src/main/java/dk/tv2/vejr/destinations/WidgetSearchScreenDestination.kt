/*
 * Describes the search screen that picks a place for one home-screen widget, identified by its app
 * widget id. invoke writes the id into the path as widget_search_screen/<id>, and argsFrom reads
 * it back from a Bundle or a SavedStateHandle. Content passes the id and the navigator to
 * WidgetSearchScreen, so the screen knows which widget the choice belongs to.
 */
package dk.tv2.vejr.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.widget.search.WidgetSearchScreen

/**
 * Navigation Destination for the [WidgetSearchScreen] Screen, which picks the location of one
 * home-screen widget.
 */
object WidgetSearchScreenDestination : TypedDestination<WidgetSearchScreenDestination.NavArgs> {

    /**
     * The id is the only link between this screen and its widget. It is therefore mandatory: a
     * missing id throws in argsFrom instead of defaulting to some other widget.
     */
    data class NavArgs(
        val appWidgetId: Int
    )

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.appWidgetId)

    operator fun invoke(
        appWidgetId: Int
    ): Direction = Direction("$baseRoute/${DestinationsIntNavType.serializeValue(appWidgetId)}")

    override val baseRoute: String = "widget_search_screen"

    override val route: String = "$baseRoute/{appWidgetId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("appWidgetId") { type = DestinationsIntNavType })

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        appWidgetId = DestinationsIntNavType.safeGet(bundle, "appWidgetId")
            ?: throw RuntimeException("'appWidgetId' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        appWidgetId = DestinationsIntNavType.get(savedStateHandle, "appWidgetId")
            ?: throw RuntimeException("'appWidgetId' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        WidgetSearchScreen(navigator = destinationsNavigator, appWidgetId = navArgs.appWidgetId)
    }
}
