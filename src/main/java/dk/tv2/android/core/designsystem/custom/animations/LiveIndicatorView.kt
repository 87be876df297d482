/*
 * Draws a pulsing live indicator from one infinite transition that drives two progress values over
 * the same 2400 ms cycle. One value feeds a ripple that grows and fades, the other a dot that
 * briefly shrinks. Both layers are stacked centred in one box, ripple first so the dot paints
 * above it. Each progress value is passed down as a plain float and turned into scale, and for the
 * ripple also alpha, inside a graphics layer.
 */
package dk.tv2.android.core.designsystem.custom.animations

import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import dk.tv2.android.core.designsystem.TV2ColorScheme
import androidx.compose.material3.MaterialTheme

@Composable
fun LiveIndicatorView(
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    tintColor: Color = MaterialTheme.TV2ColorScheme.baseNewsPrimary,
) {
    // Sharing one transition keeps both animations on the same clock, so the dot's peak and the
    // ripple's start stay together at 1200 ms.
    val infiniteTransition = rememberInfiniteTransition(label = "LiveIndicatorTransition")
    // The ripple expands during the second half of the cycle, then holds until the cycle restarts.
    val rippleProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = LiveIndicatorTokens.TotalCycleDuration
                0f at 0
                0f at LiveIndicatorTokens.TotalCycleDuration / 2
                // With a 2400 ms cycle the ripple stays at 0 until 1200 ms, reaches 1 at 1850 ms,
                // and holds there, fully transparent, for the last 550 ms.
                1f at LiveIndicatorTokens.TotalCycleDuration / 2 + LiveIndicatorTokens.RippleDuration using FastOutLinearInEasing
                1f at LiveIndicatorTokens.TotalCycleDuration
            }
        ),
        label = "RippleProgress",
    )
    // The dot throbs around the middle of the cycle, right as the ripple starts.
    val dotProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = LiveIndicatorTokens.TotalCycleDuration
                0f at 0
                0f at LiveIndicatorTokens.TotalCycleDuration / 2 - LiveIndicatorTokens.DotThrobDuration
                // The dot rises from 0 at 1050 ms to 1 at 1200 ms and falls back to 0 at 1350 ms.
                1f at LiveIndicatorTokens.TotalCycleDuration / 2 using EaseInOut
                0f at LiveIndicatorTokens.TotalCycleDuration / 2 + LiveIndicatorTokens.DotThrobDuration using EaseInOut
                0f at LiveIndicatorTokens.TotalCycleDuration
            }
        ),
        label = "DotProgress",
    )

    Box(
        modifier = Modifier.size(size * 1.3f).then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        Ripple(progress = rippleProgress, size = size, color = tintColor)
        Dot(progress = dotProgress, size = size, color = tintColor)
    }
}

@Composable
private fun Ripple(progress: Float, size: Dp, color: Color, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(size)
            .graphicsLayer {
                val scale = lerp(LiveIndicatorTokens.RippleMinScale, LiveIndicatorTokens.RippleMaxScale, progress)
                scaleX = scale
                scaleY = scale
                // Alpha falls from 0.5 at progress 0 to 0 at progress 1. At rest the ripple's
                // scale of 0.3 is smaller than the resting dot's 0.5, so the dot hides it.
                alpha = (1f - progress) * LiveIndicatorTokens.RippleMaxAlpha
            }
            .background(color, CircleShape),
    )
}

@Composable
private fun Dot(progress: Float, size: Dp, color: Color, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(size)
            .graphicsLayer {
                // The bounds are reversed, so progress 0 gives scale 0.5 and the peak of 1 gives
                // 0.3: the dot shrinks as it throbs.
                val scale = lerp(LiveIndicatorTokens.DotMaxScale, LiveIndicatorTokens.DotMinScale, progress)
                scaleX = scale
                scaleY = scale
            }
            .background(color, CircleShape),
    )
}
