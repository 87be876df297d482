// Stands in for the compose-sliders library (com.github.krottv:compose-sliders), which no registry
// serves: a horizontal slider with pluggable track and thumb, its default thumb and track, and the
// press listener, with only the parameters the player's progress bars pass.
package com.github.krottv.compose.sliders

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Composable
fun SliderValueHorizontal(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    onValueChangeFinished: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    thumbSizeInDp: DpSize = DpSize(20.dp, 20.dp),
    track: @Composable (Modifier, Float, MutableInteractionSource, List<Float>, Boolean) -> Unit =
        { m, f, s, t, e -> DefaultTrack(m, f, s, t, e) },
    thumb: @Composable (Modifier, Dp, MutableInteractionSource, Boolean, DpSize) -> Unit =
        { m, o, s, e, z -> DefaultThumb(m, o, s, e, z) },
) {
    val span = valueRange.endInclusive - valueRange.start
    val fraction = if (span == 0f) 0f else ((value - valueRange.start) / span).coerceIn(0f, 1f)
    val currentFraction by rememberUpdatedState(fraction)
    val onChange by rememberUpdatedState(onValueChange)
    BoxWithConstraints(modifier, contentAlignment = Alignment.CenterStart) {
        val widthPx = constraints.maxWidth.toFloat().coerceAtLeast(1f)
        fun toValue(newFraction: Float) = valueRange.start + span * newFraction.coerceIn(0f, 1f)
        track(Modifier.fillMaxWidth(), fraction, interactionSource, emptyList(), enabled)
        val offset = (maxWidth - thumbSizeInDp.width) * fraction
        val dragState = rememberDraggableState { delta -> onChange(toValue(currentFraction + delta / widthPx)) }
        Box(
            Modifier
                .fillMaxWidth()
                .height(thumbSizeInDp.height)
                .pointerInput(enabled, widthPx) {
                    if (enabled) detectTapGestures(onPress = { pos ->
                        val press = PressInteraction.Press(pos)
                        interactionSource.emit(press)
                        onChange(toValue(pos.x / widthPx))
                        val released = tryAwaitRelease()
                        interactionSource.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
                        if (released) onValueChangeFinished?.invoke()
                    })
                }
                .draggable(
                    dragState, Orientation.Horizontal, enabled, interactionSource,
                    onDragStopped = { onValueChangeFinished?.invoke() },
                ),
            contentAlignment = Alignment.CenterStart,
        ) {
            thumb(Modifier.padding(start = offset).size(thumbSizeInDp), offset, interactionSource, enabled, thumbSizeInDp)
        }
    }
}

@Composable
fun DefaultThumb(
    modifier: Modifier,
    offset: Dp,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    thumbSize: DpSize,
    color: Color = Color.Blue,
    scaleOnPress: Float = 1.3f,
    animationSpec: AnimationSpec<Float> = SpringSpec(0.3f),
) {
    val isPressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(if (isPressed && enabled) scaleOnPress else 1f, animationSpec)
    Box(modifier.scale(scale).background(if (enabled) color else color.copy(alpha = 0.6f), CircleShape))
}

@Composable
fun DefaultTrack(
    modifier: Modifier,
    progress: Float,
    interactionSource: MutableInteractionSource,
    tickFractions: List<Float>,
    enabled: Boolean,
    colorTrack: Color = Color.Gray,
    colorProgress: Color = Color.Blue,
    height: Dp = 4.dp,
) {
    Box(modifier.height(height).background(colorTrack, CircleShape)) {
        Box(Modifier.fillMaxWidth(progress).height(height).background(if (enabled) colorProgress else colorTrack, CircleShape))
    }
}

/** Calls [onPressChange] each time the press state of this interaction source changes. */
@Composable
fun MutableInteractionSource.ListenOnPressed(onPressChange: (Boolean) -> Unit) {
    val isPressed by collectIsPressedAsState()
    LaunchedEffect(isPressed) { onPressChange(isPressed) }
}
