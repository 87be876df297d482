/*
 * Draws ad playback controls, a play/pause button and a mute toggle side by side, pinned to the
 * bottom-left of the space the caller's modifier gives it. State stays with the caller. The
 * composable only shows isPlaying and isMuted and reports taps through the two callbacks, so the
 * icons change only once the caller flips its own state. A preview holds that state locally to
 * show the toggling.
 */
package dk.tv2.android.core.player.ui.composables.overlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.player.ui.composables.overlay.composables.VideoMuteToggleButton
import dk.tv2.android.core.player.ui.composables.overlay.composables.VideoPlayPauseButton

@Composable
fun VideoAdControlOverlayView(
    isPlaying: Boolean,
    isMuted: Boolean,
    onPlayPauseClick: () -> Unit,
    onMuteToggleClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted spacer takes the column's leftover height, which pushes the control row
        // down to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VideoPlayPauseButton(
                isPlaying = isPlaying,
                size = 24.dp,
                onToggleClick = onPlayPauseClick
            )
            // Fixed 16dp gap between the two buttons, matching the row's padding.
            Spacer(
                modifier = Modifier
                    .width(16.dp)
            )
            VideoMuteToggleButton(isMuted = isMuted, onMuteToggleClick = onMuteToggleClick)
        }
    }
}

@Preview
@Composable
private fun AdControlsOverlayPreview() {
    // Both flags start true, so the preview first shows the playing, muted state. The callbacks
    // flip them so taps in an interactive preview update the icons.
    var isMuted by remember { mutableStateOf(true) }
    var isPlaying by remember { mutableStateOf(true) }
    VideoAdControlOverlayView(
        isPlaying = isPlaying,
        isMuted = isMuted,
        onPlayPauseClick = { isPlaying = !isPlaying },
        onMuteToggleClick = { isMuted = !isMuted }
    )
}
