/*
 * Draws a compact, stateless audio player bar in Compose. It shows a panel with rounded top
 * corners, a drag-handle strip, a cover image, a title with an optional description above it,
 * play/pause and close buttons, and a thin progress bar along the bottom. The caller supplies the
 * playback flag, the progress ratio and the click callbacks, and each private helper renders one
 * piece from the values it is handed. The outer Box stacks two top-start children: the handle
 * strip first, then the content column drawn over it.
 */
package dk.tv2.android.core.ui.podcasts.minified

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.tv2Medium

/**
 * Holds no state of its own, so the icon and the progress bar only change when the caller
 * recomposes with new isPlaying and progressRatio values. With the default empty description, only
 * the title is shown.
 */
@Composable
fun MinifiedAudioPlayer(
    isPlaying: Boolean,
    imageUrl: String,
    title: String,
    progressRatio: Float,
    onPlayButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    description: String = ""
) {
    // The clip comes before the background so the fill is cut to the rounded shape. In the reverse
    // order, the background would paint the full rectangle, corners included.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(MaterialTheme.coreCustomColorScheme.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // The handle strip is 4dp from the top of a 64dp-tall box. The content row is also 64dp
        // tall (8dp padding plus a 48dp image), so the handle lies inside the image's top padding
        // band.
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .height(64.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            MinifiedPlayerBottomSheetDragHandle(modifier = Modifier.align(Alignment.TopCenter))
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MinifiedPlayerImage(imageUrl)
                // weight(1f) hands the text column whatever width is left after the 64dp image
                // slot, the 8dp spacer, the 72dp button row and the 12dp spacer. Long titles
                // therefore ellipsize instead of pushing the buttons off screen.
                MinifiedPlayerTextColumn(title, description, Modifier.weight(1f))
                Spacer(modifier = Modifier.width(8.dp))
                // 72dp is exactly two 32dp buttons plus the single 8dp gap between them.
                Row(
                    modifier = Modifier.width(72.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    MinifiedPlayerPlayButton(isPlaying, onPlayButtonClick)
                    MinifiedPlayerCloseButton(onCloseButtonClick)
                }
                Spacer(modifier = Modifier.width(12.dp))
            }
            // Sits below the row and spans the full width. A ratio of 0.5f, as in the preview,
            // fills half the bar.
            MinifiedPlayerProgressIndicator(progressRatio)
        }
    }
}

@Composable
private fun MinifiedPlayerProgressIndicator(progress: Float) {
    LinearProgressIndicator(
        progress = progress,
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp),
        color = MaterialTheme.coreCustomColorScheme.baseNewsPrimary,
        trackColor = MaterialTheme.coreCustomColorScheme.neutral200,
    )
}

@Composable
private fun MinifiedPlayerCloseButton(onClick: () -> Unit) {
    IconButton(
        modifier = Modifier.size(32.dp),
        onClick = onClick,
    ) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier,
        )
    }
}

@Composable
private fun MinifiedPlayerPlayButton(isPlaying: Boolean, onClick: () -> Unit) {
    IconButton(
        modifier = Modifier.size(32.dp),
        onClick = onClick,
    ) {
        // The drawable switches between pause and play on isPlaying, but the content description
        // is the same string in both states.
        Surface(modifier = Modifier.background(MaterialTheme.coreCustomColorScheme.background)) {
            Icon(
                painter = painterResource(
                    if (isPlaying) R.drawable.ic_minified_pause else R.drawable.ic_minified_play
                ),
                contentDescription = stringResource(id = R.string.overlay_play),
                modifier = Modifier.size(32.dp),
            )
        }
    }
}

@Composable
private fun MinifiedPlayerImage(
    imageUrl: String,
) {
    // Coil shows the transparent placeholder while the image loads and swaps in the square
    // fallback if the request fails. The 8dp padding around the 48dp image makes a 64dp slot.
    Image(
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .error(FallbackImage.PLACEHOLDER_SQUARE)
                .placeholder(FallbackImage.TRANSPARENT)
                .build(),
        ),
        contentDescription = "Minified player cover",
        modifier = Modifier
            .padding(8.dp)
            .size(48.dp),
    )
}

@Composable
private fun MinifiedPlayerTextColumn(title: String, description: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isNotBlank also hides a whitespace-only description. The 4dp spacer is skipped together
        // with it, so the title starts at the top.
        if (description.isNotBlank()) {
            Text(
                text = description,
                style = TextStyle(
                    color = MaterialTheme.coreCustomColorScheme.neutral500,
                    fontSize = FontSizes.xxSmall,
                    fontFamily = tv2Medium,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        // The title may wrap to two lines before it is cut with an ellipsis, while the description
        // is limited to one.
        Text(
            text = title,
            style = TextStyle(
                color = MaterialTheme.coreCustomColorScheme.neutralMidnight,
                fontSize = FontSizes.xSmall,
                fontFamily = tv2Medium,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

@Composable
private fun MinifiedPlayerBottomSheetDragHandle(modifier: Modifier = Modifier) {
    // The caller's modifier is chained after size and background, so its alignment applies to a
    // 48x2dp bar. A 99dp corner radius is far above half of the 2dp height, which gives the bar
    // fully rounded ends.
    Box(
        Modifier
            .size(48.dp, 2.dp)
            .background(MaterialTheme.coreCustomColorScheme.neutral200, RoundedCornerShape(99.dp))
            .then(modifier),
    )
}

@Preview
@Composable
fun MinifiedAudioPlayerPreview() {
    CorelibrariesTheme {
        // Uses fixed sample values and no-op callbacks, wrapped in the library theme so the custom
        // color scheme resolves.
        MinifiedAudioPlayer(
            isPlaying = false,
            imageUrl = "",
            title = "Minified player title",
            progressRatio = 0.5f,
            onPlayButtonClick = {},
            onCloseButtonClick = {},
            description = "Previously",
        )
    }
}
