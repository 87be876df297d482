/*
 * Small Compose helpers: click handling without indication, conditional modifiers, colour
 * darkening, a shake animation and horizontal swipe detection. The shake and swipe modifiers use
 * composed so that each element keeps its own remembered animation or callback state.
 */
package dk.tv2.android.core.designsystem.custom.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/* Removes ripple effect from clickable only view */
fun Modifier.noRippleClickable(
    onClick: () -> Unit,
): Modifier = composed {
    // The interaction source is remembered so it survives recomposition; indication null draws no
    // ripple or press highlight.
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() },
        onClick = onClick,
    )
}

/**
 * Applies [modifier] only when [condition] holds, e.g. `Modifier.conditional(isTablet) { padding(8.dp) }`.
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(modifier(Modifier)) else this

/**
 * Scales the red, green and blue channels by [factor] (0 gives black, 1 leaves the colour as is);
 * alpha is kept.
 */
fun Color.darken(factor: Float): Color =
    copy(red = red * factor, green = green * factor, blue = blue * factor)

/**
 * Shakes the element sideways once each time [isShaking] turns true, then calls [onShakeFinish].
 */
fun Modifier.shake(isShaking: Boolean, onShakeFinish: () -> Unit): Modifier = composed {
    val offsetX = remember { Animatable(0f) }
    // rememberUpdatedState lets the running effect call the newest onShakeFinish without
    // restarting.
    val finish by rememberUpdatedState(onShakeFinish)
    // Keyed on isShaking, the effect restarts only when the flag changes: false to true runs one
    // shake, staying true does not repeat it, and turning false cancels a shake in progress
    // without calling finish.
    LaunchedEffect(isShaking) {
        if (isShaking) {
            // Seven 40 ms steps of shrinking amplitude, 280 ms in all, ending back at 0.
            for (target in listOf(-12f, 12f, -8f, 8f, -4f, 4f, 0f)) {
                offsetX.animateTo(target, tween(durationMillis = 40))
            }
            finish()
        }
    }
    offset { IntOffset(offsetX.value.dp.roundToPx(), 0) }
}

/**
 * Calls [onSwipeLeft] or [onSwipeRight] when a horizontal drag ends further than a quarter of the
 * element's width to that side; does nothing while [enableSwipe] is false.
 */
fun Modifier.onSwipe(
    enableSwipe: Boolean = true,
    onSwipeLeft: () -> Unit,
    onSwipeRight: () -> Unit,
): Modifier = composed {
    val left by rememberUpdatedState(onSwipeLeft)
    val right by rememberUpdatedState(onSwipeRight)
    if (!enableSwipe) {
        this
    } else {
        // Keyed on Unit, the gesture detector never restarts; the rememberUpdatedState values
        // above keep its callbacks current.
        pointerInput(Unit) {
            // The sum of horizontal movement for the current drag, reset at each drag start.
            var dragged = 0f
            detectHorizontalDragGestures(
                onDragStart = { dragged = 0f },
                onDragEnd = {
                    val threshold = size.width / 4f
                    when {
                        // With a 400 px wide element the threshold is 100 px: a drag ending at
                        // -150 calls left, and one ending at +60 calls nothing.
                        dragged < -threshold -> left()
                        dragged > threshold -> right()
                    }
                },
            ) { change, dragAmount ->
                change.consume()
                dragged += dragAmount
            }
        }
    }
}
