/*
 * Renders one gallery image from an article as a heading, a width-filling cropped image loaded
 * asynchronously, an expand icon, and a caption line with the photo credit, closed by a divider. A
 * single remembered boolean ties the expand icon to the fullscreen viewer. Tapping the icon sets
 * it, the next recomposition shows FullscreenImage with the high-resolution URL, and the lambda
 * passed to that viewer clears it again. The preview builds sample content and wraps the view in
 * the app theme.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.GalleryImageEmbedContent
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.article.fullscreenimage.FullscreenImage
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.bodyXS
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.theme.heading2XL
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.tv2Regular

@Composable
fun GalleryImageEmbedContentView(content: GalleryImageEmbedContent) {
    // Plain remember keeps the flag across recompositions but not across configuration changes, so
    // an open fullscreen viewer is not restored after, for example, a rotation.
    var showFullScreenImage by remember { mutableStateOf(false) }
    if (showFullScreenImage) {
        // Null caption and credit are turned into empty strings, so the viewer always receives
        // non-null text; it gets highResolutionUrl rather than the smaller url shown inline.
        FullscreenImage(
            content.highResolutionUrl,
            content.caption.orEmpty(),
            content.credit.orEmpty()
        ) {
            showFullScreenImage = false
        }
    }

    Column(
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null detail still produces an empty Text with its horizontal padding, so this spacer
        // and the heading slot take up space even without a heading.
        Spacer(Modifier.height(4.dp))
        Text(
            modifier = Modifier.padding(PaddingValues(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)),
            text = content.detail.orEmpty(),
            color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            style = MaterialTheme.typography.heading2XL)
        Box(contentAlignment = Alignment.TopStart) {
            val context = LocalContext.current
            // While loading, the transparent placeholder leaves the image area empty. If loading
            // fails, the landscape fallback drawable is drawn instead, so the Box never stays
            // blank after an error.
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(content.url)
                    .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                    .placeholder(FallbackImage.TRANSPARENT)
                    .build()
            )
            // fillMaxWidth sets the width to the parent's, and Crop scales the bitmap to cover
            // that width, trimming any overflow rather than letterboxing.
            Image(
                painter = painter,
                contentDescription = content.caption,
                modifier = Modifier
                    .wrapContentSize()
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            // Declared after the main image, so the Box draws it on top in the top-right corner.
            // Only this icon opens the fullscreen view; the image itself has no click handler.
            Image(painter = painterResource(id = R.drawable.ic_expand),
                contentDescription = content.caption,
                modifier = Modifier
                    .padding(12.dp)
                    .align(Alignment.TopEnd)
                    .clickable {
                        showFullScreenImage = true
                    },
                contentScale = ContentScale.Crop
            )
        }
        Column(
            modifier = Modifier.padding(PaddingValues(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(
                    start = 0.dp,
                    bottom = 0.dp,
                    end = 0.dp,
                    top = 8.dp
                ),
                text = "${content.caption.orEmpty()} Foto: ${content.credit.orEmpty()}",
                fontFamily = tv2Regular,
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                style = MaterialTheme.typography.bodyXS
            )
            // The divider has 12dp above and below it, and the spacer after it adds another 6dp,
            // leaving 18dp between the line and the next embed.
            Divider(
                modifier = Modifier.padding(
                    start = 0.dp,
                    bottom = 12.dp,
                    end = 0.dp,
                    top = 12.dp
                ),
                color = colorResource(id = R.color.neutral_scale_400),
                thickness = 0.5.dp
            )
            Spacer(Modifier.height(6.dp))
        }
    }
}

@Composable
@Preview
fun GalleryImageEmbedContentViewPreview() {
    // The long caption is there to show how the caption line wraps under the image.
    val content = GalleryImageEmbedContent(
        type = ViewItemType.GalleryImageEmbed,
        format = "landscape",
        caption = "Bølger med skumsprøjt. Middelvinden nåede mandag 22,7 meter per sekund i middelvind. Det er 5,3 meter per sekund meter højere end maxvinden i marts.",
        credit = "Anna Jensen / Seerfoto",
        position = "1 af 8",
        highResolutionUrl = "https://images.example/users/editorial/images/1b4f48cc-4a67-4931-929f-e1245c7210a8.jpg?t%5B%5D=tv2cropping%3Awidth%3D2048%2Cheight%3D1152&publicKey=cms-ro&accessToken=ACCESS_TOKEN_PLACEHOLDER",
        url = "https://images.example/users/editorial/images/1b4f48cc-4a67-4931-929f-e1245c7210a8.jpg?t%5B%5D=tv2cropping%3Awidth%3D1242%2Cheight%3D699&publicKey=cms-ro&accessToken=ACCESS_TOKEN_PLACEHOLDER"
    )
    // The theme supplies coreCustomColorScheme and the custom typography the view reads. Without
    // it, those MaterialTheme lookups would not resolve to the app's values.
    CorelibrariesTheme {
        Surface {
            GalleryImageEmbedContentView(content)
        }
    }
}
