/*
 * Draws a control layer for live video inside a full-width 16:9 box, with an optional title at the
 * top left, a play/pause button in the center and a bottom row holding mute, a live marker and a
 * full-screen toggle. It keeps no state of its own. The caller passes the playing, muted and
 * full-screen flags and gets each tap back through a callback, so the icons change only when the
 * caller supplies new flags. The public composable forwards its flags and callbacks to private
 * helpers, and a preview renders it with sample values.
 */
package dk.tv2.android.core.player.ui.composables.overlay.live

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.player.R
import dk.tv2.android.core.player.ui.composables.overlay.composables.VideoFullScreenToggleButton
import dk.tv2.android.core.player.ui.composables.overlay.composables.VideoMuteToggleButton

/**
 * The caller's modifier is chained after the full-width and 16:9 sizing, so its padding or size
 * settings act on the already sized box. Every callback defaults to doing nothing.
 */
@Composable
fun VideoLiveControlOverlayView(
    title: String?,
    isPlaying: Boolean,
    isMuted: Boolean,
    isFullScreen: Boolean,
    modifier: Modifier = Modifier,
    onMuteClick: () -> Unit = {},
    onFullScreenClick: () -> Unit = {},
    onPlayPause: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .then(modifier)
    ) {
        // A null, empty or whitespace-only title draws no text at all, rather than an empty padded
        // label.
        if (!title.isNullOrBlank()) {
            TV2Text(
                text = title,
                style = TV2TextStyle.Body(fontSize = FontSize.Small),
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp),
                color = TV2Colors.WHITE,
                textAlign = TextAlign.Center
            )
        }

        LivePlayButton(
            isPlaying = isPlaying,
            modifier = Modifier.align(Alignment.Center),
            onClick = onPlayPause
        )

        // The row is pinned to the bottom edge with 16 dp padding at the start and 12 dp at the
        // end and bottom.
        MuteControlRow(
            isMuted = isMuted,
            isFullScreen = isFullScreen,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 12.dp, bottom = 12.dp),
            onMuteClick = onMuteClick,
            onFullScreenClick = onFullScreenClick
        )
    }
}

@Composable
private fun LivePlayButton(
    isPlaying: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Both values are assigned exactly once in the branch below, so they can stay val. For
    // example, isPlaying true gives the stop drawable described as "Pause", and false gives the
    // play drawable described as "Play".
    val iconRes: Int
    val description: String?

    if (isPlaying) {
        iconRes = R.drawable.stop
        description = "Pause"
    } else {
        iconRes = R.drawable.play
        description = "Play"
    }

    Box(
        modifier = modifier
    ) {
        // The 64 dp touch target is larger than the 48 dp icon inside it, which leaves 8 dp of
        // tappable margin on each side.
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(64.dp)
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = description,
                modifier = Modifier.size(48.dp),
                tint = TV2Colors.WHITE
            )
        }
    }
}

/**
 * A 10 dp red dot clipped to a circle, followed by the localized live label. Nothing in this
 * function hides it, so it appears whenever the bottom row is drawn.
 */
@Composable
private fun LiveIndicator() {
    Row(
        modifier = Modifier
            .wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(10.dp)
                .clip(CircleShape)
                .background(Color.Red)
        )
        TV2Text(
            text = stringResource(id = R.string.live_controls_overlay_live),
            style = TV2TextStyle.Body(fontSize = FontSize.SmallX),
            modifier = Modifier.padding(start = 4.dp),
            color = TV2Colors.WHITE
        )
    }
}

@Composable
private fun MuteControlRow(
    isMuted: Boolean,
    isFullScreen: Boolean,
    modifier: Modifier = Modifier,
    onMuteClick: () -> Unit = {},
    onFullScreenClick: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        VideoMuteToggleButton(
            isMuted = isMuted,
            onMuteToggleClick = onMuteClick
        )

        // The weighted spacer takes all the leftover width. This pushes the mute button to the
        // start edge and the live marker with the full-screen toggle to the end edge.
        Spacer(modifier = Modifier.weight(1f))

        // This nested row centers the marker and toggle vertically against each other, while the
        // outer row aligns its children to the top.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            LiveIndicator()

            VideoFullScreenToggleButton(
                isFullScreen = isFullScreen,
                modifier = Modifier.padding(start = 8.dp),
                onToggleClick = onFullScreenClick
            )
        }
    }
}

/**
 * Renders the playing state with sound muted and not in full screen, using only the required
 * parameters and the default no-op callbacks.
 */
@Preview
@Composable
private fun VideoLiveControlOverlayViewPreview() {
    VideoLiveControlOverlayView(
        title = "Svensk pressemøde i NATO",
        isPlaying = true,
        isMuted = true,
        isFullScreen = false
    )
}
