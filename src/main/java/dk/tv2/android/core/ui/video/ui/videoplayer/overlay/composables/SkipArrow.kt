/*
 * Draws the video player's skip-forward and skip-back buttons, each a 44dp white arrow with the
 * step size written over its center. Both buttons are built the same way; SkipBack reuses the
 * forward drawable and mirrors it with flip() instead of using a separate icon.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer.overlay.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.util.compose.noRippleClickable
import dk.tv2.android.core.ui.util.compose.tv2Regular

/**
 * stepSize is only shown as text; onClick defaults to a no-op, so the button renders without an
 * action.
 */
@Composable
fun SkipForward(
    stepSize: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The caller's modifier is applied first, then noRippleClickable, so the whole Box reacts to
    // taps without a ripple.
    Box(
        modifier = Modifier.then(modifier).noRippleClickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stepSize.toString(),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = 6.dp),
            color = Color.White,
            fontSize = FontSizes.small,
            fontFamily = tv2Regular
        )

        // Declared after the Text, so the Box draws the arrow on top of the number.
        Icon(
            painter = painterResource(id = R.drawable.player_ic_forward),
            contentDescription = stringResource(id = R.string.accessability_skip_forward),
            modifier = Modifier.size(44.dp),
            tint = Color.White
        )
    }
}

@Composable
fun SkipBack(
    stepSize: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier.then(modifier).noRippleClickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // The top padding is 4dp here against 6dp in SkipForward, so the number sits at a
        // different height over each arrow.
        Text(
            text = stepSize.toString(),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = 4.dp),
            color = Color.White,
            fontSize = FontSizes.small,
            fontFamily = tv2Regular
        )

        // Only the icon is flipped, not the Box, so the number keeps its normal left-to-right
        // reading order.
        Icon(
            painter = painterResource(id = R.drawable.player_ic_forward),
            contentDescription = stringResource(id = R.string.accessability_skip_back),
            modifier = Modifier
                .size(44.dp)
                .flip(),
            tint = Color.White
        )
    }
}

// Mirrors the content horizontally, so the forward icon points backwards.
fun Modifier.flip(): Modifier = scale(scaleX = -1f, scaleY = 1f)
