/*
 * Shows one remote image from a StaticImageConstrainedEmbedContent across the full available
 * width. Coil loads the image from the content URL, showing a transparent placeholder while
 * loading and a landscape fallback if loading fails.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.domain.entity.article.StaticImageConstrainedEmbedContent
import dk.tv2.android.core.ui.util.compose.FallbackImage

@Composable
fun ImageWidthConstrainedView(
    content: StaticImageConstrainedEmbedContent,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after fillMaxWidth rather than replacing it, so the column
    // fills the width before any caller styling applies.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The Android context is read from composition locals because ImageRequest.Builder
            // needs it to build the request.
            val context = LocalContext.current
            // FillWidth scales the image to the padded width and keeps its aspect ratio for the
            // height, so a 360dp column gives a 336dp-wide image after 12dp padding on each side.
            Image(
                painter = rememberAsyncImagePainter(model = ImageRequest.Builder(context = context)
                    .data(content.url)
                    .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                    .placeholder(FallbackImage.TRANSPARENT)
                    .build()),
                contentDescription = "Image",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                contentScale = ContentScale.FillWidth
            )


        }
    }
}
