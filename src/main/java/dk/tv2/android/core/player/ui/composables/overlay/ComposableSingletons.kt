/*
 * Holds two composable lambdas, each created once and kept in a field, whose parameter lists match
 * a slider's track and thumb slots. The track lambda stacks a translucent full-length bar under a
 * solid bar whose width is the progress fraction. The thumb lambda hands its inputs straight to
 * the sliders library's DefaultThumb with fixed white styling. Both only read their arguments and
 * share no state, so they can be used in any order.
 */
package dk.tv2.android.core.player.ui.composables.overlay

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
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.github.krottv.compose.sliders.DefaultThumb
import dk.tv2.android.core.player.R

object `ComposableSingletons$VideoVodControlOverlayKt` {
    /**
     * Draws a 4 dp high bar. The interaction source, the float list and the flag are accepted to
     * fit the slot's signature but are ignored. trackModifier is applied to the Box and to both
     * Spacers.
     */
    internal val `lambda$-1614755911`: @Composable (Modifier, Float, MutableInteractionSource, List<Float>, Boolean) -> Unit =
        composableLambdaInstance(-1614755911, false) @Composable { trackModifier: Modifier, trackProgress: Float, _: MutableInteractionSource, _: List<Float>, _: Boolean ->
            Box(
                modifier =
                    Modifier
                        .height(4.dp)
                        .then(trackModifier),
                contentAlignment = Alignment.TopStart,
            ) {
                // Background layer. RoundedCornerShape(100) rounds the corners by 100 percent,
                // giving pill-shaped ends, and the 40 percent alpha white shows the unfilled
                // length.
                Spacer(
                    modifier =
                        Modifier
                            .background(Color.White.copy(alpha = .4f), RoundedCornerShape(100))
                            .fillMaxHeight()
                            .then(trackModifier),
                )
                // Drawn last, so it sits on top of the background layer.
                // fillMaxWidth(trackProgress) takes that fraction of the available width: for
                // example, 0.25 on a 200 dp track fills 50 dp from the start, and 0 shows nothing.
                Spacer(
                    modifier =
                        Modifier
                            .background(colorResource(R.color.neutral_white), RoundedCornerShape(100))
                            .fillMaxHeight()
                            .fillMaxWidth(trackProgress)
                            .then(trackModifier),
                )
            }
        } as @Composable (Modifier, Float, MutableInteractionSource, List<Float>, Boolean) -> Unit

    /**
     * Forwards every argument unchanged. The SpringSpec's 1f is its damping ratio, so the thumb's
     * animation settles without overshoot.
     */
    internal val `lambda$1457122621`: @Composable (Modifier, Dp, MutableInteractionSource, Boolean, DpSize) -> Unit =
        composableLambdaInstance(1457122621, false) @Composable { thumbModifier: Modifier, offset: Dp, interactionSource: MutableInteractionSource, enabled: Boolean, thumbSize: DpSize ->
            DefaultThumb(
                modifier = thumbModifier,
                offset = offset,
                interactionSource = interactionSource,
                enabled = enabled,
                thumbSize = thumbSize,
                color = Color.White,
                slideNudge = 1.3f,
                animationSpec = SpringSpec<Float>(1f),
            )
        } as @Composable (Modifier, Dp, MutableInteractionSource, Boolean, DpSize) -> Unit
}
