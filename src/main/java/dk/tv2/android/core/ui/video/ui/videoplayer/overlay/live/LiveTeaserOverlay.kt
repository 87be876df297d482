/*
 * Draws a mute toggle in the lower-right corner of a live teaser player. It is laid out inside a
 * box shaped as a 16:9 frame, so the button sits at the video's corner.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer.overlay.live

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.video.ui.videoplayer.overlay.composables.MutePlayerView

@Composable
fun LiveTeaserOverlay(
    isMuted: Boolean,
    onMuteClick: () -> Unit
) {
    // Padding comes before fillMaxWidth, so the 16:9 box is measured from the width left after the
    // 8dp end inset. For example, a 368dp parent gives a box 360dp wide and 202.5dp tall.
    Box(
        modifier = Modifier
            .padding(end = 8.dp, bottom = 8.dp)
            .fillMaxWidth()
            .aspectRatio(16f / 9f),
        contentAlignment = Alignment.BottomEnd
    ) {
        // Holds no mute state of its own and passes both arguments straight through.
        MutePlayerView(
            isMuted = isMuted,
            onClick = onMuteClick
        )
    }
}
