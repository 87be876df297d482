/*
 * Draws a white play or pause icon button at a size the caller chooses and passes taps to the
 * caller. The button keeps no state of its own, so the icon only flips when the caller passes a
 * new isPlaying. The preview does this by inverting a remembered flag in the click callback.
 */
package dk.tv2.android.core.player.ui.composables.overlay.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.player.R

@Composable
fun VideoPlayPauseButton(
    isPlaying: Boolean,
    size: Dp,
    onToggleClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // As with the mute button, the label names what a tap will do, so while playing it reads
    // "Pause".
    val (icon, contentDescription) = Pair(
            if (isPlaying) R.drawable.pause else R.drawable.play,
            if (isPlaying) "Pause" else "Play"
        )

    Box(modifier = modifier) {
        // The touch target is 8dp larger than the icon, so a size of 80dp gives an 88dp button
        // around an 80dp icon.
        IconButton(
            onClick = onToggleClick,
            modifier = Modifier.size(8.dp + size)
        ) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = contentDescription,
                modifier = Modifier.size(size),
                tint = TV2Colors.WHITE
            )
        }
    }
}

@Preview(showBackground = false)
@Composable
private fun VideoPlayButtonPreview() {
    // remember keeps the flag across recompositions, so each preview tap flips it and redraws the
    // icon.
    var isPlaying by remember { mutableStateOf(false) }
    VideoPlayPauseButton(
        isPlaying = isPlaying,
        size = 80.dp,
        onToggleClick = {
            isPlaying = isPlaying.not()
        }
    )
}
