/*
 * Draws the clip card in a column. At the top is a black box of fixed height, with the thumbnail
 * cropped to fill it and a play icon centred on top. Below come the title and, if there is one,
 * the duration. The whole column is clickable, not just the image.
 */
package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import dk.tv2.vejr.core.response.WeatherVideo

/**
 * The forecast clip on the front page: its thumbnail with a play mark and its title; a tap hands
 * the clip to [click].
 */
@Composable
fun VideoPlayImageScreen(
    clip: WeatherVideo,
    click: (WeatherVideo) -> Unit,
    height: Dp? = null,
    modifier: Modifier = Modifier,
) {
    // Without a given height the image is 200 dp tall. For example, height = 120.dp gives a 120 dp
    // box and image.
    val imageHeight = height ?: 200.dp
    Column(modifier = modifier.fillMaxWidth().clickable { click(clip) }) {
        // The black background shows while the thumbnail loads or if it cannot be loaded, so the
        // box keeps its height and the play mark stays visible.
        Box(
            modifier = Modifier.fillMaxWidth().height(imageHeight).background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = clip.thumbnail,
                contentDescription = clip.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(imageHeight)
            )
            // The icon is drawn after the image, so it sits on top. It has no description of its
            // own because the image already carries the title.
            Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White, modifier = Modifier.size(56.dp))
        }
        Text(text = clip.title, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        // When there is no duration, the second text line is left out entirely.
        clip.duration?.let { Text(text = it, modifier = Modifier.padding(horizontal = 16.dp)) }
    }
}
