/*
 * Creates a ZoomState once and keeps it across recompositions. Because remember has no keys, later
 * changes to minScale, maxScale, contentSize or velocityDecay do not reach the existing state.
 */
package dk.tv2.android.core.designsystem.custom.zoomable

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size

@Composable
fun rememberZoomState(
    minScale: Float = 0.1f,
    maxScale: Float = 5f,
    contentSize: Size = Size.Zero,
    velocityDecay: DecayAnimationSpec<Float> = exponentialDecay(),
): ZoomState = remember {
    // Arguments are passed by position, so their order must match ZoomState's constructor.
    ZoomState(minScale, maxScale, contentSize, velocityDecay)
}
