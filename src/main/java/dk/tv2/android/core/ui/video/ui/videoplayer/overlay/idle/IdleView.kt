/*
 * Renders the idle overlay of a video player: when it is shown, a full-width Box stacks a poster
 * image, a translucent black scrim, a centred play button and a bottom-left text block. Box paints
 * its children in declaration order, so each later layer draws over the earlier ones. The text
 * block puts title and duration on one row and the subtitle on a row below. The private helpers
 * keep the text white and differ only in font and size. onPlayPause, which defaults to a no-op, is
 * the only way out of this view, through the play button.
 */
package dk.tv2.android.core.ui.video.ui.videoplayer.overlay.idle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.video.ui.videoplayer.overlay.composables.PlayButton

@Composable
fun IdleView(
    isShown: Boolean,
    title: String,
    durationLabel: String,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    poster: String? = null,
    onPlayPause: () -> Unit = {}
) {
    // Returning early emits no layout at all, so a hidden overlay takes no space, unlike a view
    // that is only made transparent.
    if (!isShown) {
        return
    }
    // The caller's modifier is chained after fillMaxWidth, so it is applied on top of the
    // full-width default rather than replacing it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // The poster is the bottom layer, and the scrim drawn next darkens it.
        PosterView(
            poster = poster
        )
        BackgroundView()
        // isPlaying is fixed to false, so this overlay always shows the play state and never the
        // pause state.
        PlayButton(
            modifier = Modifier.align(Alignment.Center),
            isPlaying = false,
            onClick = onPlayPause
        )
        // The column is aligned to the bottom-left corner with a 17 dp inset on the start, end and
        // bottom, so the text sits above the poster's lower edge.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 17.dp, end = 17.dp, bottom = 17.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween pushes the title to the start of the row and the duration to its end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                TitleText(text = title)
                DurationLabelText(text = durationLabel)
            }
            // The second row holds only the subtitle, which keeps a 4 dp gap below the title row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                SubtitleText(text = subtitle)
            }
        }
    }
}

@Composable
private fun SubtitleText(text: String) {
    // Uses the same regular font, white colour and xxSmall size as the duration label.
    Text(
        modifier = Modifier.padding(top = 4.dp),
        fontFamily = tv2Regular,
        text = text,
        style = TextStyle(
            color = colorResource(R.color.neutral_white),
            fontSize = FontSizes.xxSmall,
        )
    )
}

@Composable
private fun DurationLabelText(text: String) {
    Text(
        modifier = Modifier.padding(top = 4.dp),
        fontFamily = tv2Regular,
        text = text,
        style = TextStyle(
            color = colorResource(R.color.neutral_white),
            fontSize = FontSizes.xxSmall,
        )
    )
}

@Composable
private fun TitleText(text: String) {
    Text(
        fontFamily = tv2Bold,
        text = text,
        style = TextStyle(
            color = colorResource(R.color.neutral_white),
            fontSize = FontSizes.small,
        )
    )
}

@Composable
private fun BackgroundView() {
    // The 60% black scrim covers the whole Box, so the white text and the play button stay
    // readable over any poster.
    Box(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.6f))
            .fillMaxSize()
    )
}

@Composable
private fun PosterView(poster: String?) {
    // The aspect ratio ties height to width: a 360 dp width gives 202.5 dp of height. The null
    // content description marks the image as decorative for accessibility.
    Image(
        modifier = Modifier.aspectRatio(16 / 9f),
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(data = poster)
                .build()
        ),
        contentDescription = null
    )
}

@Preview(showBackground = true)
@Composable
private fun IdleControlsPreview() {
    // Feeds sample values so the overlay renders in the IDE preview.
    IdleView(
        isShown = true,
        title = "Svensk pressemøde i NATO",
        durationLabel = "01:32",
        subtitle = "I går kl. 18.22",
        poster = "https://an-image.png"
    )
}
