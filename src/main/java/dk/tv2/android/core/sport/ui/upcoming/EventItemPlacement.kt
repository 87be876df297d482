/*
 * Positions a constraint layout's children by passing the placement scope, the measurables and
 * their already-measured placeables to the Measurer2 instance.
 */
package dk.tv2.android.core.sport.ui.upcoming

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Measurable
import androidx.constraintlayout.compose.Measurer2

private class EventItemPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {

    override operator fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
