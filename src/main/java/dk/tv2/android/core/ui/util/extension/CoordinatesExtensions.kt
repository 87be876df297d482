/*
 * Converts a layout node's window position from pixels to whole dp, and returns a zero offset when
 * the node is not attached.
 */
package dk.tv2.android.core.ui.util.extension

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

fun LayoutCoordinates.dpOffset(density: Density): DpOffset {
    return if (isAttached) {
        val position = positionInWindow()
        // The pixel value is cut to an int, divided by density, then cut again. For example,
        // 301.7px at density 2.625 becomes 301 / 2.625 ≈ 114.67, which gives 114.dp.
        DpOffset(
            x = (position.x.toInt() / density.density).toInt().dp,
            y = (position.y.toInt() / density.density).toInt().dp
        )
    } else {
        DpOffset(x = 0.dp, y = 0.dp)
    }
}
