/*
 * Shows an article's embedded image, an optional expand button over it, and a separate caption
 * line. ArticleEmbedImage places the Coil-loaded image and the button in one Box; the button is
 * drawn on top of the image. How the image is sized depends on whether a positive explicit size is
 * passed in. The caption composable joins caption and credit into one text and emits nothing when
 * both are blank.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables.image

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder

import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.editorial.R

@Composable
fun ArticleEmbedImage(
    url: String,
    isExpand: Boolean,
    modifier: Modifier = Modifier,
    onExpandClick: () -> Unit = {},
    size: DpSize = DpSize.Unspecified
) {
    // The caller's modifier is applied after fillMaxWidth, so by default the box spans the full
    // width and callers can add to that.
    Box(
        modifier = Modifier.fillMaxWidth().then(modifier)
    ) {
        ArticleEmbedImageAsyncImage(
            url = url,
            size = size
        )
        // Declared after the image so the Box draws it on top of the picture.
        ArticleEmbedImageExpandButton(
            isShown = isExpand,
            onClick = onExpandClick
        )
    }
}

@Composable
private fun ArticleEmbedImageAsyncImage(url: String, size: DpSize, modifier: Modifier = Modifier) {
    // DpSize(300.dp, 0.dp) has zero height, so validSize is null and the image fills the width.
    // DpSize(300.dp, 200.dp) is used as a fixed box with Fit scaling.
    val validSize = if (size != DpSize.Unspecified && size.height > 0.dp && size.width > 0.dp) size else null

    // A transparent placeholder shows while the image loads, and the landscape fallback shows if
    // loading fails.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
            .placeholder(FallbackImage.TRANSPARENT)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .then(if (validSize != null) Modifier.size(validSize) else Modifier.fillMaxWidth())
            .then(modifier),
        contentScale = if (validSize != null) ContentScale.Fit else ContentScale.FillWidth
    )
}

@Composable
private fun BoxScope.ArticleEmbedImageExpandButton(
    isShown: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning early emits nothing, so a hidden button takes no space and gets no touches.
    if (!isShown) return
    // Padding comes before clip and background, which keeps the 12dp margin outside the dark
    // circle. The align call only works inside a BoxScope.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .padding(12.dp)
            .align(Alignment.TopEnd)
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.3f))
            .size(32.dp)
            .then(modifier),
        content = {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.expand),
                contentDescription = stringResource(R.string.article_embed_image_enlarge),
                tint = Color.White
            )
        }
    )
}

@Composable
fun ArticleEmbedImageCaptionView(
    caption: String?,
    credit: String?,
    modifier: Modifier = Modifier
) {
    if (caption.isNullOrBlank() && credit.isNullOrBlank()) return

    // For example, caption "A" with credit "B" gives "A Foto: B". A blank caption with credit "B"
    // gives " Foto: B", with a leading space.
    val text = buildString {
        if (!caption.isNullOrBlank()) {
            append(caption)
        }
        if (!credit.isNullOrBlank()) {
            append(" Foto: $credit")
        }
    }

    Column(modifier = modifier) {
        if (text.isBlank()) return

        TV2Text(
            text = text,
            style = TV2TextStyle.Body(
                fontSize = FontSize.Small
            ),
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.getTV2ColorScheme().neutral600
        )
    }
}
