/*
 * Turns the location permission flag into a route segment and back, so the map picker screen can
 * be reached with it and rebuilt from a bundle or saved state. invoke(NavArgs) hands off to the
 * Boolean invoke, which appends the serialized flag to baseRoute to fill the placeholder in route.
 * Both argsFrom overloads read the same key and throw when it is absent. Content passes the flag,
 * the navigator and a LatLng result navigator to the screen.
 */
package dk.tv2.vejr.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.android.gms.maps.model.LatLng
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.locations.watertemperature.ui.LocationPickerMap

/**
 * Navigation Destination for the [LocationPickerMap] Screen.
 *
 * @see [LocationPickerMap] for the Screen itself.
 */
object LocationPickerMapDestination : TypedDestination<LocationPickerMapDestination.NavArgs> {

    /**
     * The [NavArgs] expected by the [LocationPickerMapDestination] destination
     * and accepted by [invoke] operator.
     */
    data class NavArgs(
        val hasLocationPermission: Boolean
    )

    override fun invoke(navArgs: NavArgs): Direction = invoke(
        navArgs.hasLocationPermission
    )

    /**
     * Operator used to get a [Direction] with the given argument
     * to the [LocationPickerMapDestination] destination.
     */
    operator fun invoke(
        hasLocationPermission: Boolean
    ): Direction {
        /**
         * Example: passing true gives "location_picker_map/" followed by its serialized value,
         * filling the {hasLocationPermission} slot of route.
         */
        return Direction(
            "$baseRoute/" + DestinationsBooleanNavType.serializeValue(hasLocationPermission)
        )
    }

    override val baseRoute: String = "location_picker_map"

    override val route: String = "$baseRoute/{hasLocationPermission}"

    /**
     * The getter builds a new list on each read; the argument name must match both the route
     * placeholder and the key read in argsFrom.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument(
                name = "hasLocationPermission",
                builder = {
                    type = DestinationsBooleanNavType
                }
            )
        )

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // When no value is found, this throws instead of defaulting to false.
        val hasLocationPermissionArgValue = DestinationsBooleanNavType.safeGet(bundle, "hasLocationPermission")
            ?: throw RuntimeException("'hasLocationPermission' argument is mandatory, but was not present!")

        return NavArgs(
            hasLocationPermission = hasLocationPermissionArgValue
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        // Same key and same failure as the Bundle overload, but read from saved state.
        val hasLocationPermissionArgValue = DestinationsBooleanNavType.get(savedStateHandle, "hasLocationPermission")
            ?: throw RuntimeException("'hasLocationPermission' argument is mandatory, but was not present!")

        return NavArgs(
            hasLocationPermission = hasLocationPermissionArgValue
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val hasLocationPermission = navArgs.hasLocationPermission
        // The result navigator is typed to LatLng, so the caller must expect a LatLng result.
        LocationPickerMap(
            navigator = destinationsNavigator,
            hasLocationPermission = hasLocationPermission,
            resultBackNavigator = resultBackNavigator<LatLng>()
        )
    }
}
