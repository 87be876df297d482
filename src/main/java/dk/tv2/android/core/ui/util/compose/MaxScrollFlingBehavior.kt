/*
 * Builds a ScrollSpeedFlingBehavior on the spline decay, remembered per decay spec so
 * recompositions reuse one instance.
 */
package dk.tv2.android.core.ui.util.compose

import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun maxScrollFlingBehavior(): FlingBehavior {
    val flingSpec = rememberSplineBasedDecay<Float>()
    return remember(flingSpec) {
        ScrollSpeedFlingBehavior(
            flingDecay = flingSpec,
        )
    }
}
