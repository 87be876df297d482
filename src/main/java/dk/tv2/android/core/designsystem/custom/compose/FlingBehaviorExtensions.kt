/*
 * Supplies a ScrollSpeedFlingBehavior, remembered across recompositions and driven by the
 * spline-based decay curve.
 */
package dk.tv2.android.core.designsystem.custom.compose

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dk.tv2.android.core.ui.util.compose.ScrollSpeedFlingBehavior

@Composable
fun rememberMaxScrollFlingBehavior(): FlingBehavior {
    val decayAnimSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay()
    // Keyed on the decay spec, so the fling behavior is rebuilt only when that spec instance
    // changes and otherwise keeps the same object.
    val flingBehavior = remember(decayAnimSpec) { ScrollSpeedFlingBehavior(decayAnimSpec) }
    return flingBehavior
}
