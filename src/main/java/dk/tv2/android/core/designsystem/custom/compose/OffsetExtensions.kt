/*
 * Converts layout positions between pixels and dp, and between DpOffset and a float pair.
 */
package dk.tv2.android.core.designsystem.custom.compose

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * The window position in whole dp; detached coordinates give the origin.
 */
fun LayoutCoordinates.dpOffset(density: Density): DpOffset {
    return if (isAttached) {
        val position = positionInWindow()
        // Both the pixel value and the dp result are truncated: x of 105.7 px at density 2.0 gives
        // 105 / 2.0 = 52.5, then 52 dp.
        DpOffset(
            x = (position.x.toInt() / density.density).toInt().dp,
            y = (position.y.toInt() / density.density).toInt().dp
        )
    } else {
        DpOffset(x = 0.dp, y = 0.dp)
    }
}

/** x and y in dp as a pair of floats, the form the bookmark bridge state keeps. */
fun DpOffset.toFloatPair(): Pair<Float, Float> = x.value to y.value

/** The inverse of [toFloatPair]. */
fun Pair<Float, Float>.toDpOffset(): DpOffset = DpOffset(first.dp, second.dp)
