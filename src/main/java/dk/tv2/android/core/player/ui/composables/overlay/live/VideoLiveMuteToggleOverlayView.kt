/*
 * Draws a mute toggle button in the bottom-end corner of a full-width 16:9 area and passes the
 * mute state and click callback straight to VideoMuteToggleButton.
 */
package dk.tv2.android.core.player.ui.composables.overlay.live

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.player.ui.composables.overlay.composables.VideoMuteToggleButton

@Composable
fun VideoLiveMuteToggleOverlayView(isMuted: Boolean, onMuteToggleClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier is chained after the built-in padding, width and aspect ratio, so it
    // adds to them rather than replacing them.
    Box(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .then(modifier),
        Alignment.BottomEnd,
    ) {
        VideoMuteToggleButton(isMuted = isMuted, onMuteToggleClick = onMuteToggleClick)
    }
}

@Preview
@Composable
private fun Preview() {
    // Previews the unmuted state with a no-op click handler.
    VideoLiveMuteToggleOverlayView(isMuted = false, onMuteToggleClick = {})
}
