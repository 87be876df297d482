/*
 * Renders an embedded article image at full width on a background colour taken from the article
 * metadata, with an expand icon over it and a caption-and-credit line below. One remembered
 * boolean drives the fullscreen view: tapping the icon sets it, FullscreenImage is composed while
 * it is true, and that view's dismiss lambda clears it. The inline image loads through Coil from
 * the regular URL, while the fullscreen view gets the high-resolution URL.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.article.EditorialImageEmbedContent
import dk.tv2.android.core.domain.entity.article.EditorialMetaContent
import dk.tv2.android.core.domain.entity.article.FontSize
import dk.tv2.android.core.ui.article.fullscreenimage.FullscreenImage
import dk.tv2.android.core.ui.article.getHeadlineLineheight
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.util.extension.getColorIntFromName

@Composable
fun ImageEmbedArticleContent(
    content: EditorialImageEmbedContent,
    metaData: EditorialMetaContent,
) {
    // Kept with remember rather than rememberSaveable, so an open fullscreen view is closed again
    // after a configuration change recreates the composition.
    var showFullscreenImageState by remember { mutableStateOf(false) }

    // The metadata holds a colour name, which getColorIntFromName turns into the ARGB int that
    // Compose's Color(Int) constructor expects.
    val backgroundColor = Color(getColorIntFromName(metaData.backgroundColor))

    // The trailing lambda is FullscreenImage's dismiss callback, and resetting the flag removes it
    // on the next recomposition. Null caption or credit is passed on as an empty string.
    if (showFullscreenImageState) {
        FullscreenImage(
            url = content.highResolutionUrl,
            caption = content.caption ?: "",
            credit = content.credit ?: "")
        { showFullscreenImageState = false }
    }

    Column(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
    ) {
        // Adds a 4dp gap between the top of the coloured background and the image.
        Spacer(modifier = Modifier.height(4.dp))
        // A Box lets the expand icon be drawn over the image and pinned to its top-end corner.
        Box {
            // The request shows a transparent placeholder while loading and the landscape fallback
            // drawable if loading fails. The painter is given the same FillWidth scale as the
            // Image so that both size the bitmap the same way.
            val painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(content.url)
                    .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                    .placeholder(FallbackImage.TRANSPARENT)
                    .build(),
                contentScale = ContentScale.FillWidth
            )
            Image(
                painter = painter,
                contentDescription = content.caption,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // Only this icon opens the fullscreen view, not the image itself. Because clickable
            // comes after padding in the modifier chain, the 12dp padding around the icon does not
            // react to taps.
            Image(
                painter = painterResource(R.drawable.ic_expand),
                contentDescription = content.caption,
                modifier = Modifier
                    .padding(12.dp)
                    .align(Alignment.TopEnd)
                    .clickable { showFullscreenImageState = true },
                contentScale = ContentScale.Crop
            )
        }

        // Gives the text 12dp side and bottom insets, with no top inset. The Text's own 8dp top
        // padding supplies the gap below the image. Worked example: a null caption with credit "X"
        // yields " Foto: X", and with both null only " Foto: " remains.
        Column(modifier = Modifier.padding(PaddingValues(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp))) {
            // Caption and credit are joined by string concatenation, with a null caption or
            // credit mapped to an empty string, as in the fullscreen call.
            Text(
                text = (content.caption ?: "") + " Foto: " + (content.credit ?: ""),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.coreCustomColorScheme.neutral600,
                fontSize = FontSizes.xSmall,
                fontFamily = tv2Regular,
                lineHeight = getHeadlineLineheight(FontSize.XXSMALL)
            )
        }
    }
}

/**
 * Shows the embed in light and dark themes with a sample landscape image and EMPTY metadata for an
 * article.
 */
@PreviewLightDark
@Composable
fun ImageEmbedArticleContentPreview() {
    ImageEmbedArticleContent(
        EditorialImageEmbedContent(
            type = ViewItemType.ImageEmbedArticle,
            aspectRatio = "landscape",
            caption = "Indtil de ukrainske flygtninge får opholdstilladelse, bor de blandt andet på landets asylcentre. Arkivfoto.",
            credit = "Jonas Holm / Pressefoto",
            photographer = null,
            focusPointX = "default",
            focusPointY = "default",
            url = "https://images.example/users/editorial/images/7b13a5a2-bd86-4512-9e4c-d1efd82516ae.jpg?t%5B%5D=tv2cropping%3Awidth%3D2048%2Cheight%3D1152&publicKey=cms-ro&accessToken=ACCESS_TOKEN",
            altImage = "null",
            altText = false,
            highResolutionUrl = "https://images.example/users/editorial/images/7b13a5a2-bd86-4512-9e4c-d1efd82516ae.jpg?t%5B%5D=tv2cropping%3Awidth%3D1242%2Cheight%3D699&publicKey=cms-ro&accessToken=ACCESS_TOKEN"
        ),
        EditorialMetaContent.EMPTY(
            contentType = ContentType.ARTICLE,
            url = "https://news.example"
        )
    )
}
