/*
 * Draws a compact audio player bar in Jetpack Compose: a drag handle, a cover image, an optional
 * description above a title, play/pause and close buttons, and a thin progress line along the
 * bottom. MinifiedAudioPlayer holds no state of its own. The caller supplies the playback flag,
 * progress and texts, and gets taps back through the two callbacks, which are handed unchanged to
 * the private button composables. The handle box and the content column are both children of the
 * same outer Box, so they are drawn on top of each other rather than stacked.
 */
package dk.tv2.android.core.editorial.ui.podcastlist.minified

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
import androidx.compose.material.icons.outlined.Close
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
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.getPrimaryColor
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.editorial.R

/**
 * Entry point. progressRatio is read as a fraction of the bar's width, so 0.45f fills 45%.
 * description defaults to empty, which hides that line entirely.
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
    description: String = "",
) {
    // The clip comes before the background so the fill follows the shape. Only the top corners are
    // rounded, which suits a bar that sits at the bottom of the screen.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(MaterialTheme.TV2ColorScheme.background)
    ) {
        // This 64dp box only places the handle at top center, 4dp down. Because Box overlays its
        // children, the content column below is drawn starting from the same top edge, over this
        // area.
        Box(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .height(64.dp)
        ) {
            MinifiedPlayerBottomSheetDragHandle(modifier = Modifier.align(Alignment.TopCenter))
        }

        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                MinifiedPlayerImage(imageUrl)
                // weight(1f) gives the text all the row width left after the 64dp image slot, the
                // two spacers and the fixed 72dp button row.
                MinifiedPlayerTextColumn(
                    modifier = Modifier.weight(1f),
                    title = title,
                    description = description,
                )

                Spacer(modifier = Modifier.width(8.dp))

                // 72dp fits exactly two 32dp buttons plus the 8dp gap between them.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.width(72.dp)
                ) {
                    MinifiedPlayerPlayButton(
                        onClick = onPlayButtonClick,
                        isPlaying = isPlaying
                    )
                    MinifiedPlayerCloseButton(onClick = onCloseButtonClick)
                }

                Spacer(modifier = Modifier.width(12.dp))
            }

            // Placed after the row in the Column, so the progress line spans the full width under
            // the image and buttons.
            MinifiedPlayerProgressIndicator(progress = progressRatio)
        }
    }
}

@Composable
private fun MinifiedPlayerProgressIndicator(
    progress: Float
) {
    // Filled with the primary color over a neutral200 track. At 2dp high it reads as a thin line.
    LinearProgressIndicator(
        progress = progress,
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp),
        color = getPrimaryColor(),
        trackColor = MaterialTheme.TV2ColorScheme.neutral200,
    )
}

@Composable
private fun MinifiedPlayerCloseButton(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(32.dp),
    ) {
        Icon(Icons.Outlined.Close, contentDescription = "", modifier = Modifier.size(size = 32.dp))
    }
}

@Composable
private fun MinifiedPlayerPlayButton(
    isPlaying: Boolean,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(size = 32.dp),
    ) {
        Surface(modifier = Modifier.background(MaterialTheme.TV2ColorScheme.background)) {
            // The drawable follows isPlaying: true shows the pause icon and false shows the play
            // icon. This makes the button show the action a tap will take.
            Icon(
                painter = painterResource(
                    id = if (isPlaying) R.drawable.ic_minified_pause else R.drawable.ic_minified_play
                ),
                contentDescription = stringResource(R.string.overlay_play),
                modifier = Modifier.size(size = 32.dp),
            )
        }
    }
}

@Composable
private fun MinifiedPlayerImage(
    imageUrl: String,
) {
    val context = LocalContext.current

    // While loading, the transparent placeholder leaves the 48dp slot empty. If the request fails,
    // the square fallback image is shown. The 8dp padding makes the slot 64dp in total.
    AsyncImage(
        model = ImageRequest.Builder(context).data(imageUrl)
            .error(FallbackImage.PLACEHOLDER_SQUARE)
            .placeholder(FallbackImage.TRANSPARENT)
            .build(),
        contentDescription = "Minified player cover",
        modifier = Modifier
            .padding(8.dp)
            .size(size = 48.dp)
    )
}

@Composable
private fun MinifiedPlayerTextColumn(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // A blank description skips both the text and its 4dp spacer, so the title sits alone and
        // is centered vertically by the parent row.
        if (description.isNotBlank()) {
            Text(
                text = description,
                style = TextStyle(
                    color = MaterialTheme.TV2ColorScheme.neutral500,
                    fontSize = FontSizes.xxSmall,
                    fontFamily = tv2Medium
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        // With softWrap off, the title breaks only at explicit newlines. maxLines = 2 therefore
        // allows at most one such break, and the overflow is cut with an ellipsis.
        Text(
            text = title,
            style = TextStyle(
                color = MaterialTheme.TV2ColorScheme.neutralMidnight,
                fontSize = FontSizes.xSmall,
                fontFamily = tv2Medium
            ),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2
        )
    }
}

@Composable
private fun MinifiedPlayerBottomSheetDragHandle(modifier: Modifier = Modifier) {
    // The caller's modifier is chained after the size and background, so an alignment from the
    // parent still applies. A 99dp corner radius is more than half the 2dp height, which makes
    // both ends fully round.
    Box(
        modifier = Modifier
            .size(width = 48.dp, height = 2.dp)
            .background(
                color = MaterialTheme.TV2ColorScheme.neutral200,
                shape = RoundedCornerShape(99.dp)
            )
            .then(modifier)
    )
}

/**
 * The preview passes no description, so only the title line shows. Progress is fixed at 45% and
 * the player is in the playing state.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun MinifiedAudioPlayerPreview() {
    TV2NewsTheme {
        MinifiedAudioPlayer(
            title = "Podcast Title",
            isPlaying = true,
            imageUrl = "",
            progressRatio = 0.45f,
            onPlayButtonClick = {},
            onCloseButtonClick = {},
        )
    }
}
