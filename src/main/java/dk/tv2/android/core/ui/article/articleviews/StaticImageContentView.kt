/*
 * Renders an editorial static image inside a white full-width column and, when the content allows
 * zoom, overlays an expand icon in the top-right corner. Tapping the icon sets a remembered flag
 * that adds a FullscreenImage for the high-resolution URL on top of the layout. FullscreenImage's
 * callback clears the flag again. The inline image loads the regular URL asynchronously through
 * Coil.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.EditorialStaticImageContent
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.article.fullscreenimage.FullscreenImage
import dk.tv2.android.core.ui.util.compose.FallbackImage

@Composable
fun StaticImageContentView(content: EditorialStaticImageContent) {
    // Remembered across recompositions, so the fullscreen view stays open until the callback
    // resets it. It starts false, so nothing fullscreen shows on first composition.
    var showFullScreenImage by remember { mutableStateOf(false) }

    if (showFullScreenImage) {
        // Uses highResolutionUrl rather than url, so the fullscreen view can show a larger
        // rendition than the inline image.
        FullscreenImage(
            content.highResolutionUrl,
            "",
            ""
        ) {
            // Resetting the flag makes the next recomposition skip this branch, which removes
            // FullscreenImage from the composition.
            showFullScreenImage = false
        }
    }

    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Adds a fixed 4dp gap above the image, inside the white background.
        Spacer(modifier = Modifier.height(4.dp))
        Box(contentAlignment = Alignment.TopStart) {
            // Shows a transparent placeholder while the request is loading, so no grey box
            // flashes. A failed or empty load falls back to the landscape placeholder drawable.
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(data = content.url)
                    .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                    .placeholder(FallbackImage.TRANSPARENT)
                    .build()
            )
            // Crop scaling with full width makes the image span the column. Overflow beyond the
            // image's bounds is cut off rather than letterboxed.
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .wrapContentSize()
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )

            // Expand icon that opens the image in fullscreen
            if (content.allowZoom == true) {
                // Drawn after the main image in the same Box, so it sits on top, aligned to
                // TopEnd. Only an explicit true for allowZoom shows it.
                Image(
                    painter = painterResource(id = R.drawable.ic_expand),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(12.dp)
                        .align(Alignment.TopEnd)
                        .clickable { showFullScreenImage = true },
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * Builds sample content with zoom left unset, so this preview renders only the inline image,
 * without the expand icon.
 */
@Preview
@Composable
fun StaticImageContentViewPreview() {
    StaticImageContentView(
        content = EditorialStaticImageContent(
            type = ViewItemType.StaticImage,
            serialNumber = 1700,
            highResolutionUrl = "https://cdn.example/users/editorial/images/7b13a5a2-bd86-4512-9e4c-d1efd82516ae.jpg?t%5B%5D=cropping%3Awidth%3D2048%2Cheight%3D1152&publicKey=cms-ro&accessToken=ACCESS_TOKEN_PLACEHOLDER",
            url = "https://cdn.example/users/editorial/images/7b13a5a2-bd86-4512-9e4c-d1efd82516ae.jpg?t%5B%5D=cropping%3Awidth%3D1242%2Cheight%3D699&publicKey=cms-ro&accessToken=ACCESS_TOKEN_PLACEHOLDER",
            heightFromWidthPercentage = 900
        )
    )
}
