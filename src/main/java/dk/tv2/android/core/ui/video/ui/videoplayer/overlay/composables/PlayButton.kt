/*
 * Draws a white play or pause icon that calls back when tapped. The button holds no state: the
 * caller passes isPlaying and must update it in onClick.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer.overlay.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.util.compose.noRippleClickable

@Composable
public fun PlayButton(
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
    size: Dp = 50.dp,
    onClick: () -> Unit = {}
) {
    // The given size comes before the caller's modifier, so that modifier works within it; the
    // click handler is added last.
    Icon(
        painter = painterResource(id = getPlayIcon(isPlaying)),
        contentDescription = null,
        modifier = Modifier
            .size(size)
            .then(modifier)
            .noRippleClickable(onClick = { onClick() }),
        tint = Color.White
    )
}

/**
 * A true value maps to the pause icon and a false value to the play icon.
 */
private fun getPlayIcon(isPlaying: Boolean): Int {
    return if (isPlaying) R.drawable.player_ic_pause_mobile else R.drawable.player_ic_play_mobile
}

@Preview
@Composable
fun PlayButtonPreview() {
    // The remembered state survives recomposition, so each tap flips it and the icon switches.
    var isPlaying by remember { mutableStateOf(false) }
    PlayButton(
        isPlaying = isPlaying,
        size = 80.dp,
        onClick = {
            isPlaying = !isPlaying
        }
    )
}
