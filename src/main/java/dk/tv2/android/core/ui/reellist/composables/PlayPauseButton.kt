/*
 * Draws a 72dp circular, semi-transparent dark backdrop with a white 32dp play or pause icon in
 * its centre. Its opacity comes from the alpha of the given AnimatableButtonState, read on each
 * recomposition, so whatever drives that state fades the whole button in and out. The button has
 * no click handling, so taps must be handled by the caller's modifier or a parent.
 */
package dk.tv2.android.core.ui.reellist.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.R

@Composable
fun PlayPauseButton(
    isPlaying: Boolean,
    state: AnimatableButtonState,
    modifier: Modifier = Modifier
) {
    // This alpha covers the background and the icon together because the layer comes first in the
    // modifier chain below.
    val graphicsLayer = Modifier.graphicsLayer(alpha = state.alpha)
    // With a corner radius of 100dp on a 72dp box, the corners are clamped to half the size, which
    // gives a full circle.
    Row(
        modifier = Modifier
            .then(graphicsLayer)
            .size(72.dp)
            .background(
                color = colorResource(R.color.neutral_scale_700).copy(alpha = 0.48f),
                shape = RoundedCornerShape(100.dp)
            )
            .then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = getPlayIcon(isPlaying)),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color.White
        )
    }
}

/**
 * A true isPlaying selects ic_play_icon and a false one selects ic_pause_icon.
 */
private fun getPlayIcon(isPlaying: Boolean) =
    if (isPlaying) R.drawable.ic_play_icon else R.drawable.ic_pause_icon
