/*
 * Draws an animated loading ring: a full background circle with a coloured arc on top, whose start
 * angle, sweep and stroke width each follow their own keyframe track. All three tracks come from
 * one infinite transition and use the same duration, so they restart together each cycle. Both
 * arcs are inset by half the current stroke width so the thick line stays inside the square
 * canvas.
 */
package dk.tv2.android.core.designsystem.custom.spinner

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.custom.dpToPx

/**
 * A custom spinny thing
 *
 * @param size The size of the spinner in dp
 * @param modifier Any modifiers that you want to add to this spinner
 * @param color The primary color of the spinner
 * @param backgroundColor The background color of the spinner
 * @param animationDuration The duration of the spinner in milliseconds. Default value of 2500 (2½ seconds)
 *
 */
@Composable
fun CustomSpinner(
    size: Int,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    backgroundColor: Color = Color.LightGray,
    animationDuration: Int = 2500
) {
    val infiniteTransition = rememberInfiniteTransition(label = "Custom spinner animation")
    // The initial and target values are overridden by the keyframes. The start angle climbs from
    // 255 to 615 degrees, exactly one extra turn, so restarting at 255 lands on the same screen
    // position without a jump.
    val startAngle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // Fractions below are relative to this duration; with the default 2500 ms, 0.10 is
                // 250 ms.
                durationMillis = animationDuration
                255f at 0
                270f atFraction 0.10f using FastOutSlowInEasing
                270f atFraction 0.45f
                290f atFraction 0.50f using LinearEasing
                615f atFraction 0.98f using FastOutSlowInEasing
                615f atFraction 1f
            },
            repeatMode = RepeatMode.Restart
        ),
        label = "Arc start value"
    )

    // The sweep widens from 30 to 330 degrees by mid-cycle while the start holds near 270 to 290,
    // so the arc grows. It then shrinks back to 30 while the start races ahead to 615, so the tail
    // catches up with the head.
    val sweepAngle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = animationDuration
                30f at 0
                30f atFraction 0.10f
                330f atFraction 0.50f using LinearEasing
                30f atFraction 0.98f using FastOutSlowInEasing
                30f atFraction 1f
            },
            repeatMode = RepeatMode.Restart
        ),
        label = "Arc end value"
    )


    // Stroke bounds scale with the spinner size; for size 100 they are 10 dp and 30 dp, converted
    // to pixels so they can be animated as floats.
    val minStrokeWidth = dpToPx((0.1 * size).dp)
    val maxStrokeWidth = dpToPx((0.3 * size).dp)

    val strokeWidth = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = animationDuration
                // The stroke stays thin at first, is thickest between 0.40 and 0.50, and is thin
                // again from 0.95 to the end.
                minStrokeWidth atFraction 0f
                minStrokeWidth atFraction 0.05f
                maxStrokeWidth atFraction 0.40f using FastOutSlowInEasing
                maxStrokeWidth atFraction 0.50f
                minStrokeWidth atFraction 0.95f using FastOutSlowInEasing
                minStrokeWidth atFraction 1f
            },
            repeatMode = RepeatMode.Restart
        ),
        label = "Stroke width"
    )

    // The caller's modifier is chained after the fixed size.
    Canvas(modifier = Modifier
        .size(size.dp)
        .then(modifier)
    ) {
        // The box is shifted by half the stroke and shrunk by the whole stroke. For 100 dp with a
        // 30 dp stroke, the box is 70 dp at offset 15, and the stroke reaches exactly from 0 to
        // 100.
        drawArc(
            color = backgroundColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset(strokeWidth.value.div(2), strokeWidth.value.div(2)),
            size = Size(
                width = size.dp.toPx() - strokeWidth.value,
                height = size.dp.toPx() - strokeWidth.value
            ),
            style = Stroke(
                width = strokeWidth.value
            )
        )

        // Uses the same geometry as the background ring so the coloured arc lies exactly over it.
        drawArc(
            color = color,
            startAngle = startAngle.value,
            sweepAngle = sweepAngle.value,
            useCenter = false,
            topLeft = Offset(strokeWidth.value.div(2), strokeWidth.value.div(2)),
            size = Size(
                width = size.dp.toPx() - strokeWidth.value,
                height = size.dp.toPx() - strokeWidth.value
            ),
            style = Stroke(
                width = strokeWidth.value
            )
        )
    }
}

/**
 * Renders the spinner at size 100 with default colours and duration.
 */
@Composable
private fun CustomSpinnerPreview() {
    CompositionLocalProvider {
        Surface {
            CustomSpinner(size = 100)
        }
    }
}

/**
 * Renders the spinner with custom colours and a 3000 ms cycle.
 */
@Composable
private fun CustomSpinnerColorsPreview() {
    CompositionLocalProvider {
        Surface {
            CustomSpinner(
                size = 100,
                color = Color(0xffce15eb),
                backgroundColor = Color(0xff37e44c),
                animationDuration = 3000
            )
        }
    }
}
