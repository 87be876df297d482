/*
 * Shows one static image embed from an article at full width, loading it asynchronously from the
 * content's URL with Coil. A transparent placeholder shows while the image loads, and a landscape
 * fallback image replaces it if loading fails.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.StaticImageConstrainedEmbedContent

@Composable
fun ImageWidthConstrainedView(
    content: StaticImageConstrainedEmbedContent,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after fillMaxWidth, so it works within the full-width
    // constraint instead of replacing it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
    ) {
        Box {
            // FillWidth with 12.dp padding on every side scales the image to the width minus
            // 24.dp: a 360.dp column gives a 336.dp wide image, with its height following the
            // image's aspect ratio. A null contentDescription leaves the image without a spoken
            // label.
            AsyncImage(
                model =
                    ImageRequest
                        .Builder(
                            context = LocalContext.current,
                        ).data(content.url)
                        .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                        .placeholder(FallbackImage.TRANSPARENT)
                        .build(),
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}
