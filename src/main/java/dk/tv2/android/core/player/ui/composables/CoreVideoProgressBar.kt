/*
 * Draws a horizontal video progress slider from a third-party slider library, with a custom thumb
 * and a two-layer track. The caller's progress ratio is copied into local state, and only that
 * local state drives the slider. User moves change the local value right away, and the caller gets
 * the value once when the interaction finishes. New ratios from the caller replace the local value
 * only while no drag is in progress.
 */
package dk.tv2.android.core.player.ui.composables

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.github.krottv.compose.sliders.DefaultThumb
import com.github.krottv.compose.sliders.SliderValueHorizontal

import dk.tv2.android.core.designsystem.TV2Colors

@Composable
fun CoreVideoProgressBar(
    progressRatio: Float,
    onValueChangeFinished: (value: Float) -> Unit,
    modifier: Modifier = Modifier,
    thumbSize: Dp = 12.dp,
    trackHeight: Dp = 2.dp,
    thumbColor: Color = Color.White,
    activeTrackColor: Color = Color.White,
    inactiveTrackColor: Color = TV2Colors.WHITE_OPACITY_600,
) {
    // Seeded from progressRatio only on first composition, because remember has no key. Later
    // caller values reach it only through the LaunchedEffect below.
    var localProgress by remember { mutableFloatStateOf(progressRatio) }

    // The same source goes to the slider so that its drag interactions can be observed here as
    // isDragged.
    val interactionSource = remember { MutableInteractionSource() }
    val isDragged by interactionSource.collectIsDraggedAsState()

    // onValueChange only updates local state. The caller is told nothing until
    // onValueChangeFinished passes the final localProgress.
    SliderValueHorizontal(
        value = localProgress,
        modifier = Modifier.then(modifier),
        onValueChange = { localProgress = it },
        onValueChangeFinished = { onValueChangeFinished(localProgress) },
        interactionSource = interactionSource,
        thumb = { modifier, offset, interactionSource, enabled, thumbSize ->
            DefaultThumb(
                modifier = modifier,
                offset = offset,
                interactionSource = interactionSource,
                enabled = enabled,
                thumbSize = thumbSize,
                color = thumbColor,
                scaleOnPress = 1.3f,
                animationSpec = SpringSpec(dampingRatio = 1f),
            )
        },
        track = { modifier, fraction, interactionSource, values, isDrag ->
            Box(
                modifier = Modifier.height(trackHeight).then(modifier),
                contentAlignment = Alignment.TopStart
            ) {
                // Inactive layer at the Box's full width, drawn first so that it sits behind the
                // active layer.
                Spacer(
                    modifier = Modifier
                        .background(color = inactiveTrackColor, shape = RoundedCornerShape(100))
                        .fillMaxHeight()
                        .then(modifier)
                )
                // Active layer is drawn second, on top. Its width is the track fraction, so a
                // fraction of 0.25 fills the left quarter of the track.
                Spacer(
                    modifier = Modifier
                        .background(color = activeTrackColor, shape = RoundedCornerShape(100))
                        .fillMaxHeight()
                        .fillMaxWidth(fraction)
                        .then(modifier)
                )
            }
        },
        thumbSizeInDp = DpSize(thumbSize, thumbSize),
    )

    // update locally tracked progress with the latest "progressRatio" value
    LaunchedEffect(progressRatio) {
        // While the user drags, incoming ratios are ignored so the thumb is not pulled away from
        // the finger. This effect is keyed only on progressRatio, so after a drag the local value
        // stays as the user left it until the caller sends a different ratio.
        if (!isDragged) {
            localProgress = progressRatio
        }
    }
}
