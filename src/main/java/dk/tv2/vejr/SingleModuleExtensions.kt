/*
 * Casts Compose Destinations navigation lookups (start destination, back-stack entry destination,
 * current destination) to TypedDestination<*> so callers get the app's destination type. The
 * current-destination flow feeds the composable state, which holds null until the flow first
 * emits. The deprecated members keep older names working by repeating the same cast or delegating
 * to appDestination.
 */
package dk.tv2.vejr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.currentDestinationFlow
import com.ramcosta.composedestinations.utils.destination
import com.ramcosta.composedestinations.utils.startDestination
import dk.tv2.vejr.destinations.TypedDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The unchecked `as` cast throws ClassCastException when the resolved destination is not a
 * TypedDestination.
 */
val Route.startAppDestination get() = startDestination as TypedDestination<*>
/**
 * Resolves the entry's destination without an explicit graph and applies the same cast.
 */
val NavBackStackEntry.appDestination get() = destination() as TypedDestination<*>

/**
 * Observes changes to the current [NavDestination].
 */
val NavController.appCurrentDestinationFlow: Flow<TypedDestination<*>?> get() = currentDestinationFlow.map { it as TypedDestination<*> }

/**
 * Observes changes to the current [NavDestination] as a [State].
 * Holds null until the first destination is emitted.
 */
@Composable
fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?> = appCurrentDestinationFlow.collectAsState(null)




// Deprecated APIs
@Deprecated(
    message = "Api will be removed! Use `startAppDestination` instead.",
    replaceWith = ReplaceWith("startAppDestination"),
)
/**
 * Older name; its getter performs the same cast as startAppDestination.
 */
val Route.startDestination: TypedDestination<*>
    get() = startDestination as TypedDestination<*>

@Deprecated(
    message = "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith("appDestination()"),
)
/**
 * Delegates to the appDestination property, so its result matches that property.
 */
val NavBackStackEntry.navDestination: TypedDestination<*>
    get() = this.appDestination

@Deprecated(
    message = "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith("appDestination"),
)
/**
 * Unlike the property, this resolves the entry against the given graph, which defaults to
 * NavGraphs.root.
 */
fun NavBackStackEntry.navDestination(
    navGraph: NavGraph = NavGraphs.root,
): TypedDestination<*> = destination(navGraph = navGraph).let { it as TypedDestination<*> }

@Deprecated(
    message = "Api will be removed! Use `appDestination()` instead.",
    replaceWith = ReplaceWith("appDestination"),
)
/**
 * Same graph-based lookup and cast as navDestination(navGraph).
 */
fun NavBackStackEntry.appDestination(
    navGraph: NavGraph = NavGraphs.root,
): TypedDestination<*> = destination(navGraph = navGraph).let { it as TypedDestination<*> }
