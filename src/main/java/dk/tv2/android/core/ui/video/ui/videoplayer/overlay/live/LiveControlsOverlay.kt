/*
 * Draws a live-stream overlay on a 16:9 area, with the title at the top left, a play/stop toggle
 * in the center, and a bottom row holding the mute control, a red-dot live label and a full-screen
 * toggle. State comes in as plain booleans and every tap is passed up through callbacks, so
 * nothing here changes playback or layout itself. The caller must flip isPlaying, isMuted and
 * isFullScreen and recompose. The private pieces are called only from the public overlay and the
 * previews.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer.overlay.live

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.util.compose.noRippleClickable
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.video.ui.videoplayer.overlay.composables.MutePlayerView

/**
 * The overlay keeps no state of its own, and all three callbacks default to no-ops, so taps do
 * nothing unless the caller supplies them.
 */
@Composable
fun LiveControlsOverlay(
    title: String,
    isPlaying: Boolean,
    isMuted: Boolean,
    isFullScreen: Boolean,
    modifier: Modifier = Modifier,
    onMuteClick: () -> Unit = {},
    onFullScreenClick: () -> Unit = {},
    onPlayPause: () -> Unit = {}
) {
    // Full width and the 16:9 height are applied before the caller's modifier is chained on, so at
    // 360dp wide the box is 202.5dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16 / 9f)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(color = colorResource(R.color.neutral_white))
        )
        // The button receives onPlayPause directly, and the overlay does not track whether a tap
        // started or stopped playback.
        LivePlayButton(
            isPlaying = isPlaying,
            modifier = Modifier
                .align(Alignment.Center),
            onClick = onPlayPause
        )
        // The row is pinned to the bottom edge with 16dp padding at the start and 12dp at the end
        // and bottom.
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
    // The stop drawable shows while playing and the play drawable otherwise, so the icon names the
    // action a tap would take; noRippleClickable gives the 40dp target no press ripple.
    Icon(
        painter = painterResource(
            if (isPlaying) R.drawable.ic_player_stop else R.drawable.player_ic_play_mobile
        ),
        contentDescription = null,
        modifier = modifier
            .size(40.dp)
            .noRippleClickable { onClick() },
        tint = Color.White
    )
}

/**
 * The indicator is a 10dp red circle followed by the localized live label in the xxSmall font
 * size, laid out left to right.
 */
@Composable
private fun LiveIndicator() {
    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(10.dp)
                .clip(CircleShape)
                .background(Color.Red)
        )
        Text(
            text = stringResource(id = R.string.live_controls_overlay_live),
            modifier = Modifier.padding(start = 4.dp),
            fontFamily = tv2Regular,
            style = TextStyle(color = colorResource(R.color.neutral_white), fontSize = FontSizes.xxSmall)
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
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        MutePlayerView(isMuted = isMuted, onClick = onMuteClick)
        // The weighted spacer takes all leftover width, pushing the live label and full-screen
        // icon to the end of the row while the mute control stays at the start.
        Spacer(Modifier.weight(1f))
        // The click handler sits on this whole inner row, so tapping the live label also calls
        // onFullScreenClick, not only tapping the icon.
        Row(
            modifier = Modifier.clickable { onFullScreenClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            LiveIndicator()
            // In full screen the exit drawable is shown, and outside it the enter drawable; each
            // content description names the current state.
            if (isFullScreen) {
                Image(
                    painterResource(id = R.drawable.player_ic_fullscreen_off),
                    contentDescription = "Full screen on",
                    modifier = Modifier.padding(start = 16.dp)
                )
            } else {
                Image(
                    painterResource(id = R.drawable.player_ic_fullscreen_on),
                    contentDescription = "Full screen off",
                    modifier = Modifier.padding(start = 16.dp)
                )
            }
        }
    }
}

/**
 * The previews rely on the default no-op callbacks, so taps in them do nothing.
 */
@Preview
@Composable
private fun MuteControlRowPreview() {
    MuteControlRow(isMuted = false, isFullScreen = true)
}

@Preview
@Composable
private fun MutePlayerViewPreview() {
    MutePlayerView(isMuted = false)
}

@Preview
@Composable
private fun LiveControlsOverlayPreview() {
    LiveControlsOverlay(
        title = "Svensk pressemøde i NATO",
        isPlaying = true,
        isMuted = true,
        isFullScreen = false
    )
}

@Preview
@Composable
private fun LiveIndicatorPreview() {
    LiveIndicator()
}

@Preview
@Composable
private fun LivePlayButtonPreview() {
    LivePlayButton(isPlaying = true)
}
