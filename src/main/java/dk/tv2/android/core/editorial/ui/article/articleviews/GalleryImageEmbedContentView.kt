/*
 * Compose view for a gallery image embed in an article. The detail line appears only when the item
 * has non-blank detail text, while the image and the caption block always appear. One URL string
 * feeds both the image and the expand callback, and that callback is the only way this view
 * reports back to its caller.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GalleryImageEmbedContent
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.image.ArticleEmbedImage
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.image.ArticleEmbedImageCaptionView

/**
 * One gallery image inside an article: the detail line above, the image with its expand button,
 * and caption and credit below. The expand button reports the image URL, the key the article's
 * gallery images are found by, so the caller can open the full-screen gallery on this image.
 */
@Composable
fun GalleryImageEmbedContentView(
    item: GalleryImageEmbedContent,
    onOpenFullScreenImageGallery: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after fillMaxWidth, so it applies inside the full-width
    // bounds.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (!item.detail.isNullOrBlank()) {
            // When getComposeColor gives null for the item's detailColor, the theme's primary text
            // colour is used instead.
            Text(
                text = item.detail.orEmpty(),
                color = getComposeColor(item.detailColor) ?: MaterialTheme.TV2ColorScheme.baseTextPrimary,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            )
        }
        // A missing URL becomes an empty string. It is read once, so the image shown and the key
        // reported on expand are always the same value.
        val url = item.url.orEmpty()
        ArticleEmbedImage(
            url = url,
            isExpand = true,
            onExpandClick = { onOpenFullScreenImageGallery(url) },
        )
        ArticleEmbedImageCaptionView(
            caption = item.caption,
            credit = item.credit,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(bottom = 12.dp),
        )
    }
}
