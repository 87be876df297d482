/*
 * Describes the location search screen, whose one argument is the LocationStorageType that the
 * chosen place is stored for. This argument travels as a query parameter rather than a path
 * segment, so it is optional. invoke with no argument, the navArgument default and both argsFrom
 * fallbacks all resolve to WEATHER_FORECAST. Content gives the screen a result navigator typed to
 * LocationItem.
 */
package dk.tv2.vejr.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.core.response.LocationItem
import dk.tv2.vejr.core.response.LocationStorageType
import dk.tv2.vejr.locations.LocationSearchNavArgs
import dk.tv2.vejr.locations.LocationSearchScreen
import dk.tv2.vejr.navtype.locationStorageTypeEnumNavType

/**
 * Navigation Destination for the [LocationSearchScreen] Screen; the chosen [LocationItem] goes
 * back to the caller through the result navigator.
 */
object LocationSearchScreenDestination : TypedDestination<LocationSearchNavArgs> {

    override fun invoke(navArgs: LocationSearchNavArgs): Direction = invoke(navArgs.storageType)

    /**
     * Example: invoke() yields location_search_screen?storageType= followed by the serialised
     * WEATHER_FORECAST.
     */
    operator fun invoke(
        storageType: LocationStorageType = LocationStorageType.WEATHER_FORECAST
    ): Direction = Direction(
        "$baseRoute?storageType=${locationStorageTypeEnumNavType.serializeValue(storageType)}"
    )

    override val baseRoute: String = "location_search_screen"

    /**
     * In the ?storageType={storageType} form, a bare location_search_screen route also matches,
     * and the default declared below fills in the value.
     */
    override val route: String = "$baseRoute?storageType={storageType}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("storageType") {
                type = locationStorageTypeEnumNavType
                defaultValue = LocationStorageType.WEATHER_FORECAST
            }
        )

    /**
     * A missing value falls back to the forecast type instead of throwing, which keeps this path
     * in step with the declared default.
     */
    override fun argsFrom(bundle: Bundle?): LocationSearchNavArgs = LocationSearchNavArgs(
        storageType = locationStorageTypeEnumNavType.safeGet(bundle, "storageType")
            ?: LocationStorageType.WEATHER_FORECAST
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): LocationSearchNavArgs = LocationSearchNavArgs(
        storageType = locationStorageTypeEnumNavType.get(savedStateHandle, "storageType")
            ?: LocationStorageType.WEATHER_FORECAST
    )

    @Composable
    override fun DestinationScope<LocationSearchNavArgs>.Content() {
        LocationSearchScreen(
            navigator = destinationsNavigator,
            resultNavigator = resultBackNavigator<LocationItem>()
        )
    }
}
