/*
 * Sets up a full-size Material Scaffold whose top and bottom bars are drawn for the current
 * navigation destination. The destination is read from the controller and passed to both bar
 * lambdas. The top bar also gets the current back stack entry. The content lambda goes to the
 * Scaffold unchanged and gets its padding values.
 */
package dk.tv2.vejr.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Route
import dk.tv2.vejr.appCurrentDestinationAsState
import dk.tv2.vejr.destinations.TypedDestination
import dk.tv2.vejr.startAppDestination

@Composable
fun WeatherScaffold(
    startRoute: Route,
    navController: NavController,
    topBar: @Composable (currentDestination: TypedDestination<*>, curentBackStackEntry: NavBackStackEntry?) -> Unit,
    bottomBar: @Composable (currentDestination: TypedDestination<*>) -> Unit,
    content: @Composable (paddingValues: PaddingValues) -> Unit,
) {
    // When the observed value is null, the start route's destination is used instead, so both bars
    // always get a non-null destination.
    val currentDestination: TypedDestination<*> =
        navController.appCurrentDestinationAsState().value ?: startRoute.startAppDestination
    // This is a direct property read, not observed state. It can be null, and topBar receives it
    // as is.
    val currentBackStackEntry = navController.currentBackStackEntry
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { topBar(currentDestination, currentBackStackEntry) },
        bottomBar = { bottomBar(currentDestination) },
        content = content,
    )
}
