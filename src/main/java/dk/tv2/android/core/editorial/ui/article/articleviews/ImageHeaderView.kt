/*
 * Shows a header image whose URL is chosen by screen width and app theme. The image has a fixed
 * height and is aligned horizontally inside a full-width box. In IDE previews it draws a bundled
 * drawable instead of loading a URL. The preview function renders the header once for each
 * alignment that HorizontalAlignmentProvider supplies.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import dk.tv2.android.core.common.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.HorizontalAlignment
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ImageContentMode
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemImageHeader

@Composable
fun ImageHeaderView(
    content: ViewItemImageHeader,
    isAppInDarkTheme: Boolean,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current
    // A width of 600 dp or more counts as large, and 599 dp does not. This flag and the theme
    // decide which URL getUrl returns.
    val isLargeScreen = configuration.screenWidthDp >= 600 // Tablet-sized screen width
    val url = content.getUrl(isLargeScreen, isAppInDarkTheme)
    // When height is null it falls back to 128, so the header is still 128 dp tall.
    val headerHeight = (content.height ?: 128).dp
    Box(
        modifier = Modifier.fillMaxWidth().then(modifier),
        contentAlignment = content.horizontalAlignment.getContentAlignment(),
    ) {
        // Inspection mode is true in Compose previews, where no remote image is loaded, so a local
        // drawable is drawn instead.
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(id = R.drawable.flag_dk),
                contentDescription = null,
                modifier = Modifier.height(headerHeight),
                contentScale = content.contentMode.contentScale,
            )
        } else {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.height(headerHeight),
                contentScale = content.contentMode.contentScale,
            )
        }
    }
}

@Preview
@Composable
private fun ImageHeaderPreview(
    @PreviewParameter(HorizontalAlignmentProvider::class) horizontalAlignment: HorizontalAlignment,
) {
    // Empty URLs are harmless here because the preview branch never passes url to any loader.
    ImageHeaderView(
        ViewItemImageHeader(
            horizontalAlignment = horizontalAlignment,
            contentMode = ImageContentMode.FILL,
            lightWideURL = "",
            darkWideURL = "",
            height = 128,
            lightCompactURL = "",
            darkCompactURL = "",
        ),
        isAppInDarkTheme = false,
    )
}
