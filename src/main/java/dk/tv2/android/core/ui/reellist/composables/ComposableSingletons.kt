/*
 * Holds ready-made composable lambdas as singleton values, so each one is created once and reused
 * rather than rebuilt on every call. Two of them draw a video progress slider: a track that fills
 * in proportion to the slider position, and a thumb in the primary red. A third renders the reel
 * bottom sheet with fixed sample values.
 */
package dk.tv2.android.core.ui.reellist.composables

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.github.krottv.compose.sliders.DefaultThumb
import dk.tv2.android.core.ui.R

/**
 * The track lambda reads only the modifier and the slider position and ignores its other three
 * arguments. The thumb lambda passes all of its arguments through unchanged to DefaultThumb,
 * together with the red colour, a 1.3f factor and a spring with damping ratio 1f.
 */
internal object `ComposableSingletons$VideoProgressBarKt` {

    // Track: a translucent background bar with the red progress bar drawn on top of it.
    internal val lambda_1: @Composable (Modifier, Float, MutableInteractionSource, List<Float>, Boolean) -> Unit =
        { trackModifier, sliderPosition, _, _, _ ->
            Box(
                modifier = Modifier.height(4.dp).then(trackModifier),
            ) {
                // Drawn first, so it sits beneath the progress bar. RoundedCornerShape(100) is 100
                // percent rounding, which gives both ends a pill shape. Its height fills the 4 dp
                // box.
                Spacer(
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.neutral_scale_700).copy(alpha = 0.48f),
                            shape = RoundedCornerShape(100),
                        )
                        .fillMaxHeight()
                        .then(trackModifier),
                )
                // Box draws later children on top. fillMaxWidth takes a fraction of the available
                // width, so a position of 0.25 fills a quarter of the track.
                Spacer(
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.primary_tv2_red),
                            shape = RoundedCornerShape(100),
                        )
                        .fillMaxHeight()
                        .fillMaxWidth(sliderPosition)
                        .then(trackModifier),
                )
            }
        }

    // Thumb: the slider's default thumb in the red primary colour.
    internal val lambda_2: @Composable (Modifier, Dp, MutableInteractionSource, Boolean, DpSize) -> Unit =
        { thumbModifier, thumbWidth, interactionSource, enabled, thumbSize ->
            DefaultThumb(
                thumbModifier,
                thumbWidth,
                interactionSource,
                enabled,
                thumbSize,
                colorResource(id = R.color.primary_tv2_red),
                1.3f,
                SpringSpec(dampingRatio = 1f),
            )
        }
}

/**
 * Every value is a fixed string, and both callbacks are empty, so tapping either button does
 * nothing.
 */
internal object `ComposableSingletons$ReelListBottomSheetKt` {

    // Sample content for the reel bottom sheet.
    internal val lambda_1: @Composable () -> Unit = {
        ReelBottomSheetContent(
            labelText = "Echo",
            labelColor = "Editorial/Layout/Label/echo",
            timestamp = "I går kl 14.06",
            description = "Beskrivende tekst",
            ctaButtonText = "Læs artikel",
            onCTAButtonClick = { },
            onMinimizeButtonClick = { },
        )
    }
}
