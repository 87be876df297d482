/*
 * Places the measured children during the placement phase by delegating to the measurer's
 * performLayout, using the given measurables and their placeables.
 */
package dk.tv2.android.core.ui.reellist

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class CoreReelListPerformLayout(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val measuredAction: Map<Measurable, Placeable?>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // performLayout is a member extension of the measurer, so it can only be called inside
        // this scope.
        with(measurer) {
            placementScope.performLayout(measurables, measuredAction)
        }
    }
}
