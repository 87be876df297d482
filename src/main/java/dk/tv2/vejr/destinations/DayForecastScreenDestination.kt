/*
 * Routes to DayForecastScreen with title and day as required path segments. invoke turns plain
 * values or a DayForecastNavArgs into a route, and arguments declares both without defaults.
 * argsFrom reads them back and throws RuntimeException when either is absent rather than inventing
 * a value.
 */
package dk.tv2.vejr.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.frontpage.dayforecast.DayForecastNavArgs
import dk.tv2.vejr.frontpage.dayforecast.DayForecastScreen

/**
 * Navigation Destination for the [DayForecastScreen] Screen; its view model reads the
 * [DayForecastNavArgs] from the saved state.
 */
object DayForecastScreenDestination : TypedDestination<DayForecastNavArgs> {

    /**
     * Passes title and then day, the order the route's segments expect.
     */
    override fun invoke(navArgs: DayForecastNavArgs): Direction = invoke(navArgs.title, navArgs.day)

    /**
     * Path segments cannot be left out, so both values are required; invoke("Today", "mon") gives
     * day_forecast_screen/Today/mon.
     */
    operator fun invoke(
        title: String,
        day: String
    ): Direction = Direction(
        "$baseRoute/${DestinationsStringNavType.serializeValue("title", title)}" +
            "/${DestinationsStringNavType.serializeValue("day", day)}"
    )

    override val baseRoute: String = "day_forecast_screen"

    override val route: String = "$baseRoute/{title}/{day}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("title") { type = DestinationsStringNavType },
            navArgument("day") { type = DestinationsStringNavType }
        )

    /**
     * Both readers must use the names in route; a missing name throws here instead of reaching the
     * screen.
     */
    override fun argsFrom(bundle: Bundle?): DayForecastNavArgs = DayForecastNavArgs(
        title = DestinationsStringNavType.safeGet(bundle, "title")
            ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
        day = DestinationsStringNavType.safeGet(bundle, "day")
            ?: throw RuntimeException("'day' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): DayForecastNavArgs = DayForecastNavArgs(
        title = DestinationsStringNavType.get(savedStateHandle, "title")
            ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
        day = DestinationsStringNavType.get(savedStateHandle, "day")
            ?: throw RuntimeException("'day' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<DayForecastNavArgs>.Content() {
        DayForecastScreen()
    }
}
