/*
 * Describes a graph for the compose-destinations NavGraphSpec: its route, its start route, its
 * destinations and any nested graphs.
 */
package dk.tv2.vejr

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import dk.tv2.vejr.destinations.TypedDestination

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList(),
) : NavGraphSpec {
    /**
     * Built once when the graph is constructed; if two destinations share a route, associateBy
     * keeps the last one.
     */
    override val destinationsByRoute: Map<String, TypedDestination<*>> = destinations.associateBy { it.route }
}
