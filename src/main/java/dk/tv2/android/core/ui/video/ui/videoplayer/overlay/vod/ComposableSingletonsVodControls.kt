/*
 * Holds the custom track and thumb lambdas for a slider from the krottv compose sliders library.
 * The track stacks two rounded bars in one 4dp-high box. The first is a 40% white bar at full
 * length, and the second is a solid white bar whose width is the slider's value as a fraction. The
 * thumb hands everything to the library's DefaultThumb with fixed styling. The track uses only its
 * modifier and value and ignores its other three arguments.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer.overlay.vod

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.github.krottv.compose.sliders.DefaultThumb
import dk.tv2.android.core.ui.R

// Slider track: a translucent background bar with the filled part drawn on top
internal val sliderTrack: @Composable (Modifier, Float, MutableInteractionSource, List<Float>, Boolean) -> Unit =
    { trackModifier, value, _, _, _ ->
        Box(
            modifier = Modifier
                .height(4.dp)
                .then(trackModifier),
            contentAlignment = Alignment.TopStart
        ) {
            // This bar is drawn first so the filled bar after it paints over it.
            // RoundedCornerShape(100) is a percentage, which rounds the ends fully into a pill.
            Spacer(
                modifier = Modifier
                    .background(
                        Color.White.copy(
                            alpha = 0.4f
                        ),
                        RoundedCornerShape(100)
                    )
                    .fillMaxHeight()
                    .then(trackModifier)
            )
            // fillMaxWidth(value) reads value as a 0..1 fraction of the track width, so 0.25 fills
            // a quarter. trackModifier is applied again after it, so it also shapes this bar.
            Spacer(
                modifier = Modifier
                    .background(
                        colorResource(R.color.neutral_white),
                        RoundedCornerShape(100)
                    )
                    .fillMaxHeight()
                    .fillMaxWidth(value)
                    .then(trackModifier)
            )
        }
    }

/**
 * Forwards all five parameters unchanged and adds a white colour, a 1.3f factor and
 * SpringSpec(1f). A damping ratio of 1 means the spring settles without bouncing.
 */
internal val sliderThumb: @Composable (Modifier, Dp, MutableInteractionSource, Boolean, DpSize) -> Unit =
    { thumbModifier, thumbSize, interactionSource, isDragging, sliderSize ->
        DefaultThumb(
            thumbModifier,
            thumbSize,
            interactionSource,
            isDragging,
            sliderSize,
            Color.White,
            1.3f,
            SpringSpec(1f)
        )
    }
