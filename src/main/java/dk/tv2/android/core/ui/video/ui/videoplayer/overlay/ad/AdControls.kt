/*
 * Draws the play/pause and mute controls laid over a video ad, placed at the bottom-left of the
 * space the caller's modifier gives. The caller owns all state: AdControls takes isPlaying and
 * isMuted as plain values and only reports taps through its callbacks, so the caller must flip its
 * own state before the icons change. MutePlayerView loads its icon through Coil.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer.overlay.ad

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.util.compose.noRippleClickable
import dk.tv2.android.core.ui.video.ui.videoplayer.overlay.composables.PlayButton

@Composable
fun AdControls(
    isShown: Boolean,
    isPlaying: Boolean,
    isMuted: Boolean,
    modifier: Modifier = Modifier,
    onPlayClick: () -> Unit = {},
    onMuteClick: () -> Unit = {},
) {
    // When hidden, nothing is emitted, so the modifier's size and padding take up no space either.
    if (!isShown) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weighted spacer takes the leftover height, which pushes the control row to the
        // bottom of the column.
        Spacer(Modifier.weight(1f))
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(Modifier.width(16.dp))
            // Sized 22.dp to match the mute icon beside it.
            PlayButton(isPlaying, size = 22.dp, onClick = onPlayClick)
            MutePlayerView(isMuted, onMuteClick)
        }
    }
}

@Composable
private fun MutePlayerView(isMuted: Boolean, onClick: () -> Unit = {}) {
    // Coil loads the icon asynchronously and shows the mute drawable as a placeholder until the
    // request finishes, so the unmuted state can briefly show the mute icon.
    Image(
        rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(
                    if (isMuted) {
                        R.drawable.player_ic_mute
                    } else {
                        R.drawable.player_ic_volume
                    },
                )
                .placeholder(R.drawable.player_ic_mute)
                .build(),
        ),
        contentDescription = "Mute",
        modifier = Modifier
            .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)
            .size(22.dp)
            .noRippleClickable { onClick() },
    )
}

@Preview
@Composable
private fun PlayButtonPreview() {
    // The tap toggles local state, so the preview can be clicked through both button states.
    var isPlaying by remember { mutableStateOf(false) }
    PlayButton(isPlaying, size = 80.dp, onClick = { isPlaying = !isPlaying })
}

@Preview
@Composable
private fun AdControlsOverlayPreview() {
    // Starts playing and muted; each callback flips its own flag.
    var isPlaying by remember { mutableStateOf(true) }
    var isMuted by remember { mutableStateOf(true) }
    AdControls(
        isShown = true,
        isPlaying = isPlaying,
        isMuted = isMuted,
        onPlayClick = { isPlaying = !isPlaying },
        onMuteClick = { isMuted = !isMuted },
    )
}
