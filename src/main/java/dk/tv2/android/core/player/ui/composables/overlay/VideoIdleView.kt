/*
 * Draws a paused video card: a 16:9 poster or an empty placeholder of the same shape, a
 * translucent black scrim, a centered play/pause button that passes taps to the caller, and a
 * bottom-left block with the title above a timestamp and duration row. The public composable
 * stacks the private helpers in one Box, so later children paint over earlier ones. Each text
 * helper picks between text, a fixed-height spacer or nothing, so missing data keeps the layout's
 * shape.
 */
package dk.tv2.android.core.player.ui.composables.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import dk.tv2.android.core.common.datetime.getTeaserTimestamp
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.player.ui.composables.overlay.composables.VideoPlayPauseButton

@Composable
fun VideoIdleView(
    title: String?,
    durationText: String?,
    timestamp: Long?,
    poster: String?,
    onPlayPause: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth comes before the caller's modifier, and the poster's aspect ratio turns that
    // width into the Box's height.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxWidth().then(modifier)
    ) {
        // Drawn first so the scrim, button and texts all paint over it.
        PosterView(poster)

        BackgroundView(Modifier.matchParentSize())

        VideoPlayPauseButton(false, 48.dp, onPlayPause, modifier = Modifier.align(Alignment.Center))

        // The two padding calls add up to 18 dp on each side plus 18 dp at the bottom, which keeps
        // the text inside the poster's lower-left corner.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 18.dp)
                .padding(bottom = 18.dp),
        ) {
            TitleText(title)
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier.fillMaxWidth(),
            ) {
                TimestampText(timestamp)
                DurationText(durationText)
            }
        }
    }
}

@Composable
private fun PosterView(poster: String?, modifier: Modifier = Modifier) {
    // With no poster, the Spacer gets this same 16:9 modifier, so the card keeps its height: a 360
    // dp width still gives 202.5 dp.
    val styledModifier = Modifier
        .aspectRatio(16f / 9f)
        .then(modifier)
    if (poster == null) {
        Spacer(styledModifier)
    } else {
        val context = LocalContext.current
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(poster)
                .build(),
            contentDescription = null,
            modifier = styledModifier,
        )
    }
}

@Composable
private fun BackgroundView(modifier: Modifier = Modifier) {
    // The caller passes matchParentSize, which makes the scrim match the poster's size, because
    // the poster is the only child that sets the Box's height.
    Box(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.6f))
            .fillMaxSize()
            .then(modifier)
    )
}

@Composable
private fun TitleText(text: String?, modifier: Modifier = Modifier) {
    // A blank title, such as spaces only, counts as missing and becomes an 18 dp gap, so the
    // column still has height above the row.
    if (text.isNullOrBlank()) {
        Spacer(Modifier.height(18.dp).then(modifier))
    } else {
        // Titles are capped at three lines.
        TV2Text(
            text = text,
            style = TV2TextStyle.Marker(FontSize.Small),
            color = TV2Colors.WHITE,
            modifier = modifier,
            maxLines = 3
        )
    }
}

@Composable
private fun TimestampText(timestamp: Long?, modifier: Modifier = Modifier) {
    // A null timestamp skips formatting, and a null or blank formatted result also falls through
    // to the spacer.
    val timestampText = timestamp?.getTeaserTimestamp()
    if (timestampText.isNullOrBlank()) {
        // The spacer keeps the row's first slot filled, so SpaceBetween still pushes the duration
        // to the right edge. With only one child, SpaceBetween would place the duration at the
        // start.
        Spacer(Modifier.height(18.dp))
    } else {
        TV2Text(
            text = timestampText,
            style = TV2TextStyle.Body(FontSize.SmallX),
            color = TV2Colors.WHITE,
            modifier = Modifier
                .padding(top = 4.dp)
                .then(modifier)
        )
    }
}

@Composable
private fun DurationText(text: String?, modifier: Modifier = Modifier) {
    // A missing or blank duration draws nothing, and the row then holds only the timestamp or its
    // spacer.
    if (!text.isNullOrBlank()) {
        TV2Text(
            text = text,
            style = TV2TextStyle.Body(FontSize.SmallX),
            color = TV2Colors.WHITE,
            modifier = Modifier
                .padding(top = 4.dp)
                .then(modifier)
        )
    }
}

@PreviewLightDark
@Composable
private fun VideoIdleControlsPreview() {
    // Every argument is non-null, so this preview shows the image branch and all three texts in
    // both light and dark themes.
    VideoIdleView(
        title = "Svensk pressemøde i NATO",
        durationText = "01:32",
        timestamp = 1_759_828_648,
        poster = "https://an-image.png",
        onPlayPause = {},
    )
}
